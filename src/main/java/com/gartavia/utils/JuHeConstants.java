/*
 * Shared keys: storage names for anti-addiction counting, and the dataType values for
 * doChannelSubmitGameData.
 */
package com.gartavia.utils;

public class JuHeConstants {
	//防沉迷
	public static final String FCM_FILE = "juhe_fcm";
	public static final String FCM_DAY = "fcm_day";
	public static final String FCM_TIME_COUNT = "fcm_time_count";

	//上报角色数据类型
	public static final String JUHE_DATA_CREATE_ROLE = "createRole";
	public static final String JUHE_DATA_ROLE_LEVELUP = "roleLevelUp";
	public static final String JUHE_DATA_ROLE_LOGIN = "roleLogin";
}
