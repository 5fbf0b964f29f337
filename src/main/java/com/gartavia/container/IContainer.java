/*
 * Game requests that answer through callbacks, plus Activity lifecycle hooks that the game
 * forwards from its own Activity, as Example.GameActivity does. JuHeSdk.init already forwards
 * onCreate right after doChannelInit.
 */
package com.gartavia.container;

import android.app.Activity;
import android.content.Intent;

import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;

/**
 * 渠道容器：JuHeSdk 把游戏的每个请求和 Activity 生命周期交给它
 */
public interface IContainer {
	void doChannelAppExit(OnAppExitCallBack back);

	void doChannelHideFloat();

	void doChannelInit(Activity activity, OnInitCallBack icb);

	/**
	 * In the tests, the callback given here also receives the later logout and account-switch
	 * notices.
	 */
	void doChannelLogin(OnChannelLoginCallback lcb);

	/**
	 * The tests pass null here and still see the result on the login callback's onLogoutSuccess.
	 */
	void doChannelLogout(OnLogoutCallBack back);

	void doChannelPay(JuHePayInfo payInfo, OnPayCallBack pcb);

	void doChannelShiMing(int age, OnShiMingCallBack back);

	void doChannelShowFloat();

	void doChannelShowFloat(Activity activity);

	void doChannelShowGameCenter();

	/**
	 * dataType is one of the JUHE_DATA_ values; the tests expect createRole to mark the role as
	 * new and roleLevelUp to clear that mark.
	 */
	void doChannelSubmitGameData(JuHeGameData data, String dataType);

	void doChannelSwitchAccount(OnLogoutCallBack back);

	String getChannelSdkVersion();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed(Activity activity);

	void onCreate(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Intent intent);

	void onPause(Activity activity);

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onStart(Activity activity);

	void onStop(Activity activity);
}
