/*
 * Walkthrough of the calls a game makes, printing each outcome instead of asserting. GameActivity
 * starts JuHeSdk in onCreate and forwards later lifecycle events to the container. run() lets the
 * splash open GameActivity, waits for init through a static latch, then goes through version,
 * anti-addiction, login, account switch, role data, payment and the exit dialog in that order, all
 * against the QuickSDK stubs.
 */
package com.gartavia.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.gartavia.callback.JHCommonCb;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeQuickSplashActivity;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.models.JuHeFCMModel;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 示例：游戏一方的调用，在 Robolectric 中运行：mvn -B test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
	/**
	 * Static so that the anonymous init callback inside GameActivity can release run(), which
	 * waits on it after building the Activity.
	 */
	private static final CountDownLatch inited = new CountDownLatch(1);

	/** 游戏的主 Activity：AndroidManifest.xml 中 JuHeGame.MainActivity.Path 指向它 */
	public static class GameActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			JuHeSdk.getInstance().init(this, new OnInitCallBack() {
				@Override
				public void onInitSuccess(String msg) {
					System.out.println("init success");
					inited.countDown();
				}

				@Override
				public void onInitFailed(String msg) {
					System.out.println("init failed: " + msg);
				}
			});
		}

		@Override
		protected void onStart() {
			super.onStart();
			JuHeSdk.getInstance().getContainer().onStart(this);
		}

		@Override
		protected void onRestart() {
			super.onRestart();
			JuHeSdk.getInstance().getContainer().onRestart(this);
		}

		@Override
		protected void onResume() {
			super.onResume();
			JuHeSdk.getInstance().getContainer().onResume(this);
		}

		@Override
		protected void onPause() {
			super.onPause();
			JuHeSdk.getInstance().getContainer().onPause(this);
		}

		@Override
		protected void onStop() {
			super.onStop();
			JuHeSdk.getInstance().getContainer().onStop(this);
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			JuHeSdk.getInstance().getContainer().onDestroy(this);
		}

		@Override
		protected void onNewIntent(Intent intent) {
			super.onNewIntent(intent);
			JuHeSdk.getInstance().getContainer().onNewIntent(intent);
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			JuHeSdk.getInstance().getContainer().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Test
	public void run() throws Exception {
		Activity splash = Robolectric.buildActivity(JuHeQuickSplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash finishing: " + splash.isFinishing() + ", opens " + next.getComponent().getClassName());
		// Building GameActivity from the splash's Intent mirrors Android launching it; its
		// onCreate starts init.
		Activity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
		// await returns false after five seconds without throwing, and the result is not checked,
		// so the walkthrough goes on either way.
		inited.await(5, TimeUnit.SECONDS);
		IContainer container = JuHeSdk.getInstance().getContainer();
		System.out.println("channel sdk version: " + container.getChannelSdkVersion());

		// Unlike JuHeSdkTest, no clock is set here, so the printed result depends on when, and in
		// what stored state, the check runs.
		JuHeFCMModel.Instance().checkFCMTimeCount(game, new JHCommonCb() {
			@Override
			public void onSuccess(String msg) {
				System.out.println("anti-addiction: may play");
			}

			@Override
			public void onFail(String msg) {
				System.out.println("anti-addiction: " + msg);
			}
		});

		User.getInstance().setAccount("10001", "player1");	//玩家在 QuickSDK 登录框中的账号
		// The container answers through the User stub within this call, so the callback prints
		// before the next line runs.
		container.doChannelLogin(new OnChannelLoginCallback() {
			@Override
			public void onLoginSuccess(ChannelUserInfo info) {
				System.out.println("login: " + info.getChannel_deviceid() + " " + info.getChannel_userid() + " "
						+ info.getChannel_username() + " token " + info.getChannel_token());
			}

			@Override
			public void onLoginFailed(String code, String msg, String trace) {
				System.out.println("login failed: " + code + " " + msg);
			}

			@Override
			public void onLogoutSuccess(String msg) {
				System.out.println("logout: " + msg);
			}
		});
		// OnLogoutCallBack declares no methods, so null is passed; any notice would reach the
		// login callback above.
		container.doChannelSwitchAccount(null);

		JuHeGameData role = new JuHeGameData();
		role.setServerId("1");
		role.setRoleId("20001");
		role.setRoleName("hero");
		container.doChannelSubmitGameData(role, JuHeConstants.JUHE_DATA_CREATE_ROLE);
		// Reads back the role the container handed to the User stub, showing that the JuHe role id
		// passed through.
		System.out.println("role submitted: " + User.getInstance().getGameRoleInfo().getGameRoleID());

		JuHePayInfo payInfo = new JuHePayInfo();
		payInfo.setJuHeOrderId("juhe-order-1");
		payInfo.setProductId("diamond60");
		payInfo.setProductPrice("6");
		// Payment stays unpaid here, so the stub reports a failure, which the tests expect as code
		// -3.
		container.doChannelPay(payInfo, new OnPayCallBack() {
			@Override
			public void onPaySuccess(String msg) {
				System.out.println("pay: " + msg);
			}

			@Override
			public void onPayFailed(String code, String msg, String trace) {
				System.out.println("pay failed: " + code + " " + msg);
			}
		});

		container.doChannelAppExit(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("exit dialog: " + shadowOf(dialog).getMessage());
		// Choosing cancel keeps the process alive, so the example ends normally instead of
		// reaching the exit path that JuHeSdkTest traps.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("取消: game goes on, finishing " + game.isFinishing());
	}
}
