package com.gartavia.container.hioutils;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * 简单的SharedPreferences工具类，使用hio_prefs存储
 **/
public class SPUtils {

    /**
     * Cached from the first Activity passed in; later calls reuse it and ignore the act argument.
     */
    private static SharedPreferences sp;

    public static final String HIO_PREFS = "hio_prefs";

    /**
     *
     * @param act  上下文
     * @param key   键
     * @param def   默认值
     */
    public static String getString(Activity act,String key, String def) {
        if (sp == null)
            sp = act.getSharedPreferences(HIO_PREFS, Activity.MODE_PRIVATE);

        return sp.getString(key, def);
    }

    /**
     * 存储数据
     * @param act
     * @param key
     * @param value
     */
    public static void saveString(Activity act, String key, String value) {
        if (sp == null)
            sp = act.getSharedPreferences(HIO_PREFS, Activity.MODE_PRIVATE);
        // commit writes to disk synchronously before returning.
        sp.edit().putString(key, value).commit();
    }

}
