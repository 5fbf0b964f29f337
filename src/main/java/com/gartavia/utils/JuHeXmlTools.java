/*
 * Reads one setting from an XML file in the app's assets and turns any failure into an empty
 * result.
 */
package com.gartavia.utils;

import android.app.Activity;
import android.util.Log;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class JuHeXmlTools {
	/**
	 * 读取 assets 下 XML 文件 fileName 中名为 key 的元素的文本；读不到时返回 ""
	 */
	public static String readXmlMsg(Activity act, String fileName, String key) {
		try (InputStream in = act.getAssets().open(fileName)) {
			// item(0) is null when no element has that tag, so the chain throws and the catch
			// returns ""; with several matches only the first counts, and a null act also ends in
			// the catch.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName(key).item(0).getTextContent().trim();
		} catch (Exception e) {
			Log.d("kxd", "readXmlMsg " + fileName + " " + key + " failed: " + e);
			return "";
		}
	}
}
