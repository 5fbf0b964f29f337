/*
 * Process-wide entry point holding the QuickSDK container and the Activity given to init. The game
 * calls init from its main Activity, then uses getContainer() for every other call.
 */
package com.gartavia.juhesdk;

import android.app.Activity;

import com.gartavia.callback.OnInitCallBack;
import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeSdkContainer_QuickSDK;

/**
 * 聚合SDK入口：游戏通过它初始化，再通过 getContainer() 调用渠道的其他功能
 */
public class JuHeSdk {
	private static JuHeSdk instance;
	private final IContainer container = new JuHeSdkContainer_QuickSDK();
	private Activity currentActivity;

	public static JuHeSdk getInstance() {
		// Built on first use; the tests clear this field by reflection to get a fresh instance.
		if (instance == null) {
			instance = new JuHeSdk();
		}
		return instance;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public IContainer getContainer() {
		return container;
	}

	public void init(Activity activity, OnInitCallBack icb) {
		this.currentActivity = activity;
		//先读取横竖屏配置，再注册通知并初始化渠道
		container.doChannelInit(activity, icb);
		// onCreate is forwarded here, so the game's Activity forwards only the later lifecycle
		// calls.
		container.onCreate(activity);
	}
}
