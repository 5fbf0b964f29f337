/*
 * Enforces a daily usage window and a per-day count limit, both kept in the FCM_FILE preferences.
 * checkFCMTimeCount reports failure outside the allowed hours or once today's stored count reaches
 * 12, and resets the stored day and count when the date changes. writeFCMTimeCount raises the
 * count by one.
 */
package com.gartavia.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.gartavia.callback.JHCommonCb;
import com.gartavia.utils.JuHeConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class JuHeFCMModel {
	public static JuHeFCMModel fcm;
	/**
	 * Creates the shared instance lazily on first call.
	 */
	public static JuHeFCMModel Instance(){
		if(null==fcm){
			fcm=new JuHeFCMModel();
		}
		return fcm;
	}
	
	@SuppressLint("SimpleDateFormat")
	private String getCurTime(){
		SimpleDateFormat df = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");//设置日期格式
		return df.format(new Date(System.currentTimeMillis()));
	}
	
	private int getCurTimeHour(){
		SimpleDateFormat df = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");//设置日期格式
		String time=df.format(new Date(System.currentTimeMillis()));
		String times[]=time.split(":");
		// Field 3 of the colon-split time is the 24-hour hour, e.g. 23 at 11 pm.
		return Integer.parseInt(times[3]);
	}
	
	private String getCurTimeNYR(){
		SimpleDateFormat df = new SimpleDateFormat("yyyy:MM:dd");//设置日期格式
		return df.format(new Date(System.currentTimeMillis()));
	}
	
	private String getString(Context act ,String str){
		// Looks up the string resource by name at run time.
		int  id=act.getResources().getIdentifier(str,"string", act.getPackageName());
		return act.getResources().getString(id);
	}
	
	
	private String readSharePreferenceFile(Context act,String key){  
		SharedPreferences preferences = act.getSharedPreferences(JuHeConstants.FCM_FILE, Context.MODE_PRIVATE);
        // A default of "0" makes a missing count parse as 0, and a missing day never matches
        // today's date.
        return preferences.getString(key, "0");
    } 
	
	private void writeSharePreferenceFile(Context act,String key,String value){
		SharedPreferences preferences = act.getSharedPreferences(JuHeConstants.FCM_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();//获取编辑器
		editor.putString(key, value);
		editor.commit();//提交修改
	}
	
	public void checkFCMTimeCount(Context act,JHCommonCb jhCb){
		// Only hours 8 through 22 pass; 7 and 23 fail.
		if(getCurTimeHour()<8||getCurTimeHour()>22){
			jhCb.onFail(getString(act,"juhe_fcm_msg1"));
			return;
		}
		
		String Day=readSharePreferenceFile(act,JuHeConstants.FCM_DAY);
		String Count=readSharePreferenceFile(act,JuHeConstants.FCM_TIME_COUNT);
		if(getCurTimeNYR().equals(Day)){//同一天
			if(Integer.parseInt(Count)>=12){
				jhCb.onFail(getString(act,"juhe_fcm_msg2"));
			}else{
				jhCb.onSuccess("");
			}
		}else{//已经变天了
			// On a new day the stored date and count are replaced before success is reported.
			writeSharePreferenceFile(act,JuHeConstants.FCM_DAY, getCurTimeNYR());
			writeSharePreferenceFile(act,JuHeConstants.FCM_TIME_COUNT, "0");
			jhCb.onSuccess("");
		}
	}
	
	public String readFCMTimeCount(Context act,String key){
		return readSharePreferenceFile(act, key);
	}
	
	public void writeFCMTimeCount(Context act,String key){
		String Count=readSharePreferenceFile(act,JuHeConstants.FCM_TIME_COUNT);
		// The stored count is read, but the new value goes to the given key; it is written only
		// while the count is below 12, so 11 becomes 12 and 12 stays.
		int i=Integer.parseInt(Count)+1;
		if(Integer.parseInt(Count)<12)
			writeSharePreferenceFile(act, key, i+"");
	}
}
