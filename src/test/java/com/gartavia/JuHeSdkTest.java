/*
 * Robolectric tests that drive JuHeSdk's QuickSDK container against the QuickSDK stubs. Every
 * callback becomes one text line in a shared queue, such as "loginFailed -2", and each test polls
 * that queue in order. JuHeSdk and the stubs are singletons, so account, role and paid state set
 * in one step carries into the next step of the same test.
 */
package com.gartavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.gartavia.callback.JHCommonCb;
import com.gartavia.callback.OnChannelLoginCallback;
import com.gartavia.callback.OnInitCallBack;
import com.gartavia.callback.OnPayCallBack;
import com.gartavia.container.IContainer;
import com.gartavia.container.JuHeQuickSplashActivity;
import com.gartavia.container.hioutils.SPUtils;
import com.gartavia.example.Example;
import com.gartavia.juhesdk.JuHeSdk;
import com.gartavia.models.JuHeFCMModel;
import com.gartavia.utils.ChannelUserInfo;
import com.gartavia.utils.JuHeConstants;
import com.gartavia.utils.JuHeGameData;
import com.gartavia.utils.JuHePayInfo;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.QuickSdkSplashActivity;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.GregorianCalendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JuHeSdkTest {
	/**
	 * poll() without a timeout returns null at once, so checks that use it expect the callback to
	 * have run inside the call; only init waits, for up to five seconds.
	 */
	private final LinkedBlockingQueue<String> results = new LinkedBlockingQueue<>();
	/**
	 * Set by onLoginSuccess so that the login test can inspect the delivered account.
	 */
	private ChannelUserInfo user;
	private Activity game;

	/** 记下每个回调，如 "loginFailed -2" */
	private class Recorder implements OnInitCallBack, OnChannelLoginCallback, OnPayCallBack, JHCommonCb {
		public void onInitSuccess(String msg) { results.add("initSuccess"); }
		public void onInitFailed(String msg) { results.add("initFailed"); }
		public void onLoginSuccess(ChannelUserInfo info) { user = info; results.add("loginSuccess"); }
		public void onLoginFailed(String code, String msg, String trace) { results.add("loginFailed " + code); }
		public void onLogoutSuccess(String msg) { results.add("logout " + msg); }
		public void onPaySuccess(String msg) { results.add("paySuccess"); }
		public void onPayFailed(String code, String msg, String trace) { results.add("payFailed " + code); }
		public void onSuccess(String msg) { results.add("success"); }
		public void onFail(String msg) { results.add("fail " + msg); }
	}

	/**
	 * Builds a created, started and resumed Activity, initializes the singleton with it, and fails
	 * the test unless initSuccess arrives within five seconds.
	 */
	private IContainer init() throws InterruptedException {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		JuHeSdk.getInstance().init(game, new Recorder());
		assertEquals("initSuccess", results.poll(5, TimeUnit.SECONDS));
		return JuHeSdk.getInstance().getContainer();
	}

	/**
	 * The splash stub posts onSplashStop for SPLASH_MILLIS later, so the main looper must be idled
	 * that long before the splash starts the game Activity and finishes.
	 */
	@Test
	public void splashOpensTheGameActivity() {
		Activity splash = Robolectric.buildActivity(JuHeQuickSplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
		assertEquals(Example.GameActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void initReachesTheGame() throws Exception {
		init();
		assertSame(game, JuHeSdk.getInstance().getCurrentActivity());
		//没有 Activity 就读不到 productCode，渠道初始化失败
		Field instance = JuHeSdk.class.getDeclaredField("instance");
		// Clearing the static field makes the next getInstance build a new JuHeSdk with a new
		// container.
		instance.setAccessible(true);
		instance.set(null, null);
		JuHeSdk.getInstance().init(null, new Recorder());
		// Cleared again at once, so that no later getInstance hands out the instance whose current
		// Activity is null.
		instance.set(null, null);
		assertEquals("initFailed", results.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void loginLogoutAndSwitch() throws Exception {
		IContainer container = init();
		// The User stub signs in this account on login; setting null makes it cancel instead.
		User.getInstance().setAccount("10001", "player1");
		container.doChannelLogin(new Recorder());
		assertEquals("loginSuccess", results.poll());
		assertEquals("QuickSDKsdk", user.getChannel_deviceid());
		assertEquals("10001", user.getChannel_userid());
		assertEquals("player1", user.getChannel_username());
		// The User stub makes the token a random UUID, so only its presence can be checked.
		assertNotNull(user.getChannel_token());
		// Logout passes no callback; the expected text shows the result arriving on the Recorder
		// given to doChannelLogin.
		container.doChannelLogout(null);
		assertEquals("logout 注销成功", results.poll());
		// Firing the registered switch-account notifier directly plays the part of a player
		// switching accounts; the container is expected to report it as a logout with its own
		// message.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("10002", "player2", "t"));
		assertEquals("logout 切换账号成功", results.poll());
		// With no account, the User stub calls onCancel, which the container is expected to report
		// as code -2.
		User.getInstance().setAccount(null, null);
		container.doChannelLogin(new Recorder());
		assertEquals("loginFailed -2", results.poll());
	}

	@Test
	public void roleDataAndPay() throws Exception {
		IContainer container = init();
		JuHeGameData role = new JuHeGameData();
		role.setServerId("1");
		role.setRoleId("20001");
		container.doChannelSubmitGameData(role, JuHeConstants.JUHE_DATA_CREATE_ROLE);
		assertTrue(User.getInstance().isCreate());
		assertEquals("1", User.getInstance().getGameRoleInfo().getServerID());
		assertEquals("20001", User.getInstance().getGameRoleInfo().getGameRoleID());
		// The User stub overwrites the flag on every call, so a level-up after creation clears it.
		container.doChannelSubmitGameData(role, JuHeConstants.JUHE_DATA_ROLE_LEVELUP);
		assertFalse(User.getInstance().isCreate());

		JuHePayInfo payInfo = new JuHePayInfo();
		payInfo.setJuHeOrderId("order1");
		payInfo.setProductPrice("6");
		// Payment is unpaid by default, so the stub calls onFailed, expected here as code -3.
		container.doChannelPay(payInfo, new Recorder());
		assertEquals("payFailed -3", results.poll());
		// Calling onCancel on the pay notifier that the container registered checks the cancel
		// path, expected as code -2.
		QuickSDK.getInstance().getPayNotifier().onCancel("");
		assertEquals("payFailed -2", results.poll());
		Payment.getInstance().setPaid(true);
		container.doChannelPay(payInfo, new Recorder());
		// Reset before the assertions, so a failing check cannot leave Payment paid for a later
		// pay call.
		Payment.getInstance().setPaid(false);
		assertEquals("paySuccess", results.poll());
		assertEquals("order1", Payment.getInstance().getOrderInfo().getCpOrderID());
		assertEquals(6, Payment.getInstance().getOrderInfo().getAmount());
	}

	@Test
	public void exitDialog() throws Exception {
		IContainer container = init();
		// The QuickSDK stub reports no exit dialog of its own, and the test expects the container
		// to show one titled 退出.
		container.doChannelAppExit(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs anything the click posted, so the check below sees its full effect.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.isFinishing());

		container.doChannelAppExit(null);
		// Turns System.exit into a SecurityException, so confirming exit cannot end the test JVM;
		// checkPermission is empty, so every other check passes, including removing this manager.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {}
			public void checkExit(int status) { throw new SecurityException("exit"); }
		});
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} catch (SecurityException e) {
			// Reached only if exit was called, from the click or from work it posted; otherwise
			// nothing is queued and the assertion below fails.
			results.add("exit");
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("exit", results.poll());
		// Because the exit call throws, this holds only if the process was killed before exit was
		// called.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	/**
	 * Moves the Robolectric clock to local time on the given day of January 1970 (month 0), runs
	 * the anti-addiction check, and returns its one recorded line, or null if none came.
	 */
	private String check(Activity act, int day, int hour, int minute) {
		SystemClock.setCurrentTimeMillis(new GregorianCalendar(1970, 0, day, hour, minute).getTimeInMillis());
		JuHeFCMModel.Instance().checkFCMTimeCount(act, new Recorder());
		return results.poll();
	}

	@Test
	@Config(instrumentedPackages = "com.gartavia.models")
	public void antiAddictionCountsByHourAndDay() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		JuHeFCMModel fcm = JuHeFCMModel.Instance();
		String msg1 = "fail " + act.getString(R.string.juhe_fcm_msg1);
		assertEquals(msg1, check(act, 2, 7, 59));
		assertEquals("success", check(act, 2, 12, 0));
		// A successful check records the day in the form year:month:day.
		assertEquals("1970:01:02", fcm.readFCMTimeCount(act, JuHeConstants.FCM_DAY));
		for (int i = 0; i < 13; i++) {
			fcm.writeFCMTimeCount(act, JuHeConstants.FCM_TIME_COUNT);
		}
		assertEquals("12", fcm.readFCMTimeCount(act, JuHeConstants.FCM_TIME_COUNT));
		assertEquals("fail " + act.getString(R.string.juhe_fcm_msg2), check(act, 2, 13, 0));
		assertEquals(msg1, check(act, 2, 23, 0));
		// A new day is expected to succeed again and reset the stored count to 0.
		assertEquals("success", check(act, 3, 12, 0));
		assertEquals("0", fcm.readFCMTimeCount(act, JuHeConstants.FCM_TIME_COUNT));
	}

	@Test
	public void spUtilsSavesStrings() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		SPUtils.saveString(act, "key", "value");
		assertEquals("value", SPUtils.getString(act, "key", "def"));
		// A key that was never saved gives back the default passed in.
		assertEquals("def", SPUtils.getString(act, "missing", "def"));
	}
}
