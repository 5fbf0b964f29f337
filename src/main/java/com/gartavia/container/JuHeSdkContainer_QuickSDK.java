/*
 * Adapts QuickSDK to the IContainer interface. onCreate must run first: it reads the product code,
 * product key and goods name from channel_config.xml, registers notifiers that route SDK results
 * to the callbacks stored by doChannelLogin and doChannelPay, and then starts Sdk init.
 * doChannelInit does not start the SDK; it waits on a background thread for the init notifier to
 * set a flag and then reports. doChannelSubmitGameData stores the role data that doChannelPay
 * later reads, so it has to come before any payment. Lifecycle and activity-result events are
 * passed straight to Sdk.
 */
package com.gartavia.container;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.gartavia.callback.OnAppExitCallBack;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnLogoutCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.callback.OnShiMingCallBack;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.gartavia.utils.JuHeXmlTools;

public class JuHeSdkContainer_QuickSDK implements IContainer {
	
	private Activity activity;
	private boolean isLandScape = false;	//是否是横屏游戏
	/**
	 * Written by the init notifier and polled by the thread started in doChannelInit, hence
	 * volatile; once either flag is true the waiting thread stops.
	 */
	private volatile boolean initSuccess = false;
	private volatile boolean initFailed = false;
	/**
	 * Makes the configuration and notifier setup in onCreate happen only once per instance.
	 */
	private boolean isInited = false;
	
	private String productCode;
	private String productKey;
	private String goodsName;
	
	private String accesstoken_QuickSDK;	//QuickSDK的账号ACCESS_TOKEN
	private String userid_QuickSDK;	   	//QuickSDK的账号ID
	
	/**
	 * Set by doChannelLogin and read by the login, logout and switch-account notifiers, so a login
	 * must be requested before those notifiers can report.
	 */
	private OnChannelLoginCallback lcb;
	private OnPayCallBack pcb;
    /**
     * Last role data passed to doChannelSubmitGameData; doChannelPay reads it to describe the
     * paying role.
     */
    private JuHeGameData gameData;
	
	
	@Override
	public void doChannelAppExit(OnAppExitCallBack back) {
		// When QuickSDK shows its own exit dialog, exit is called directly; otherwise a local
		// confirm dialog asks first. In both cases exit leads to the ExitNotifier registered in
		// onCreate.
		if(QuickSDK.getInstance().isShowExitDialog()){
			//有退出框
			Sdk.getInstance().exit(activity);
		}else{
			//无退出框，自己弹
			new AlertDialog.Builder(activity)
			.setTitle("退出")
			.setMessage("是否退出游戏?")
			.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							Sdk.getInstance().exit(activity);
						}
					}).setNegativeButton("取消", null).show();
		}
	}

	@Override
	public void doChannelHideFloat() {
        Log.d("kxd", "do QuickSDK HideFloat");
        
	}

	@Override
	public void doChannelInit(Activity activity, final OnInitCallBack icb) {
		this.activity = activity;
        Log.d("kxd", "do QuickSDK init");    
       
		//读取横竖屏配置
		if (JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "juhe_config.xml", "JuHe_Landscape").equals("false")) {
			this.isLandScape = false;
		}else{
			this.isLandScape = true;
		}  
		
		//等待渠道初始化成功或失败后回调
    	new Thread(new Runnable() {
			@Override
			public void run() {
				while (initSuccess == false && initFailed == false) {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (initSuccess) {
					icb.onInitSuccess(null);
				} else {
					icb.onInitFailed("channel QuickSDKsdk init failed");
				}
			}
		}).start();
	}

	@Override
	public void doChannelLogin(OnChannelLoginCallback lcb) {
		this.lcb = lcb;
		
		Log.d("kxd", "do QuickSDK login");
		
    	// The result does not come back here; it arrives through the LoginNotifier, which reports
    	// to the lcb stored above.
    	User.getInstance().login(activity);
	}

	@Override
	public void doChannelLogout(OnLogoutCallBack back) {
		Log.d("kxd", "do QuickSDK logout");
    	// The back argument is not called; a successful logout is reported through
    	// lcb.onLogoutSuccess in the LogoutNotifier.
    	User.getInstance().logout(activity);
	}

	@Override
	public void doChannelPay(JuHePayInfo payInfo, OnPayCallBack pcb) {
		Log.d("kxd", "do QuickSDK Pay");
		this.pcb = pcb;
		
		// Built from gameData, so doChannelSubmitGameData must have run first for the role fields
		// to be set.
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(gameData.getServerId());
		roleInfo.setServerName(gameData.getServerName());
		roleInfo.setGameRoleName(gameData.getRoleName());
		roleInfo.setGameRoleID(gameData.getRoleId());
		roleInfo.setGameUserLevel(gameData.getRoleLevel());
		roleInfo.setRoleCreateTime(gameData.getRoleCreateTime());  //以秒为单位
		roleInfo.setVipLevel("0");
		roleInfo.setGameBalance("0");
		roleInfo.setPartyName("0");

		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(payInfo.getJuHeOrderId());
		orderInfo.setGoodsName(this.goodsName);
		orderInfo.setGoodsDesc(payInfo.getProductDesc());
		orderInfo.setCount(1);
		// The price string must be a whole number: "6" becomes 6, while "6.00" makes parseInt
		// throw NumberFormatException before pay is called.
		orderInfo.setAmount(Integer.parseInt(payInfo.getProductPrice()));
		orderInfo.setGoodsID(payInfo.getProductId());
		// The JuHe order id goes both as the CP order id and as the extras parameters.
		orderInfo.setExtrasParams(payInfo.getJuHeOrderId());
		
	    Payment.getInstance().pay(activity, orderInfo, roleInfo);
	}

	@Override
	public void doChannelShiMing(int age, OnShiMingCallBack back) {
		
	}

	@Override
	public void doChannelShowFloat() {
        Log.d("kxd", "do QuickSDK ShowFloat");
        
	}

	@Override
	public void doChannelShowFloat(Activity activity) {
		
	}

	@Override
	public void doChannelShowGameCenter() {
		return;
	}

	@Override
	public void doChannelSubmitGameData(JuHeGameData data, String dataType) {
		Log.d("kxd", "do QuickSDK SubmitGameData " + dataType);
    	
		this.gameData = data;
		
		GameRoleInfo roleInfo = new GameRoleInfo();
		roleInfo.setServerID(data.getServerId());
		roleInfo.setServerName(data.getServerName());
		roleInfo.setGameRoleName(data.getRoleName());
		roleInfo.setGameRoleID(data.getRoleId());
		roleInfo.setGameUserLevel(data.getRoleLevel());
		roleInfo.setVipLevel("0");
		roleInfo.setGameBalance("0");
		roleInfo.setPartyName("0");
		roleInfo.setRoleCreateTime(data.getRoleCreateTime());
		roleInfo.setPartyId("0");
		roleInfo.setGameRoleGender("0");
		roleInfo.setGameRolePower("0");
		roleInfo.setPartyRoleId("0");
		roleInfo.setPartyRoleName("0");
		roleInfo.setProfessionId("0");
		roleInfo.setProfession("0");
		roleInfo.setFriendlist("0");

		//创建角色时传true，升级和登录时传false
		if (dataType.equals(JuHeConstants.JUHE_DATA_CREATE_ROLE)){
			User.getInstance().setGameRoleInfo(activity,roleInfo,true);
		}else if (dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LEVELUP)) {
			User.getInstance().setGameRoleInfo(activity,roleInfo,false);
		}else if (dataType.equals(JuHeConstants.JUHE_DATA_ROLE_LOGIN)) {
			User.getInstance().setGameRoleInfo(activity,roleInfo,false);
		}
	}

	@Override
	public void doChannelSwitchAccount(OnLogoutCallBack back) {
		// The result comes back through the SwitchAccountNotifier or LogoutNotifier, both of which
		// report via lcb.
		User.getInstance().logout(activity);
	}

	@Override
	public String getChannelSdkVersion() {
		return "2.7.1";
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed(Activity activity) {
		
	}

	@Override
	public void onCreate(Activity activity) {
		this.activity = activity;
		
		// Repeated calls only refresh the stored activity; config, notifiers and Sdk init are not
		// run again.
		if (isInited) {
			return;
		}else{
			isInited = true;
		}
    	
        this.productCode = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "channel_config.xml", "Channel_Quick_ProductCode");
        this.productKey = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "channel_config.xml", "Channel_Quick_ProductKey");
        this.goodsName = JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "channel_config.xml", "Channel_Quick_GoodsName");
        
        this.isLandScape = !JuHeXmlTools.readXmlMsg(JuHeSdk.getInstance().getCurrentActivity(), "juhe_config.xml", "JuHe_Landscape").equals("false");
        // Orientation is passed to QuickSDK before init is called at the end of this method.
        QuickSDK.getInstance().setIsLandScape(isLandScape);
        
    	//初始化回调
		QuickSDK.getInstance()
        // 初始化通知
        .setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
            	initSuccess = true;
            }

            @Override
            public void onFailed(String message, String trace) {
            	initSuccess = false;
            	initFailed = true;
            }
        })
        //登录通知
        .setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null userInfo produces no callback, so lcb hears neither success nor failure.
                if (userInfo == null) {
                } else {
					ChannelUserInfo channelUserInfo = new ChannelUserInfo();
					channelUserInfo.setChannel_deviceid("QuickSDKsdk");
					channelUserInfo.setChannel_token(userInfo.getToken());
					channelUserInfo.setChannel_userid(userInfo.getUID());
					channelUserInfo.setChannel_username(userInfo.getUserName());
				
                	lcb.onLoginSuccess(channelUserInfo);	
                }
            }

            @Override
            public void onFailed(String message, String trace) {
            	// Failure codes follow one rule here and in the pay notifier: "-3" for failure and
            	// "-2" for cancel.
            	lcb.onLoginFailed("-3", "channel QuickSDKsdk login failed", "-3");
            }

            @Override
            public void onCancel() {
            	lcb.onLoginFailed("-2", "channel QuickSDKsdk login cancel", "-2");
            }

        })
        //注销通知
        .setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
            	lcb.onLogoutSuccess("注销成功");
            }

            @Override
            public void onFailed(String message, String trace) {}
            
        })
        //切换账号通知
        .setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
				// As with login, a null userInfo sends no callback; a non-null one is reported to
				// the game as a logout.
				if (userInfo == null) {
					
				}else{
					lcb.onLogoutSuccess("切换账号成功");
				}
            }

            @Override
            public void onFailed(String message, String trace) {}

            @Override
            public void onCancel() {}
            
        })
        //支付通知
        .setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String orderID, String inst, String extrasParams) {
            	// The order id and extras from QuickSDK are not passed on; only a fixed success
            	// message reaches pcb.
            	pcb.onPaySuccess("支付成功");
            }

            @Override
            public void onFailed(String inst, String message, String productId) {
            	pcb.onPayFailed("-3", "支付失败", "");
            }

            @Override
            public void onCancel(String productId) {
            	pcb.onPayFailed("-2", "支付取消", "");
            }

        })
        //退出通知
        .setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
            	//关闭整个游戏应用
            	activity.finish();
				// Finishes the activity given to the first onCreate call, then kills the process
				// and exits the VM to close the whole app.
				android.os.Process.killProcess(android.os.Process.myPid());
            	System.exit(0);
            }

            @Override
            public void onFailed(String msg, String trace) {
            	//继续游戏
            }
        });
		
        // Notifiers are registered before init, so the init result reaches the flags that
        // doChannelInit polls.
        Sdk.getInstance().onCreate(activity);
		Sdk.getInstance().init(activity, this.productCode, this.productKey);
	}

	@Override
	public void onDestroy(Activity activity) {
		// This and the lifecycle hooks below pass the activity given as an argument, not the
		// stored field, to the matching Sdk method.
		Sdk.getInstance().onDestroy(activity);
	}

	@Override
	public void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause(Activity activity) {
		Sdk.getInstance().onPause(activity);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			 String[] permissions, int[] grantResults) {
	}

	@Override
	public void onRestart(Activity activity) {
		Sdk.getInstance().onRestart(activity);
	}

	@Override
	public void onResume(Activity activity) {
		Sdk.getInstance().onResume(activity);
	}

	@Override
	public void onStart(Activity activity) {
		Sdk.getInstance().onStart(activity);
	}

	@Override
	public void onStop(Activity activity) {
		Sdk.getInstance().onStop(activity);
	}

}
