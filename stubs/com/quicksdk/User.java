// Stand-in for QuickSDK, which no registry serves.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Sign-in of the account that the player set with setAccount, and the role last sent. */
public class User {
	private static final User instance = new User();
	private String uid;
	private String userName;
	private UserInfo signedIn;
	private GameRoleInfo roleInfo;
	private boolean isCreate;

	public static User getInstance() {
		return instance;
	}

	/** Stand-in only: the account that the player signs in with; null for none. */
	public void setAccount(String uid, String userName) {
		this.uid = uid;
		this.userName = userName;
	}

	public void login(Activity activity) {
		if (uid == null) {
			QuickSDK.getInstance().loginNotifier.onCancel();
			return;
		}
		signedIn = new UserInfo(uid, userName, UUID.randomUUID().toString());
		QuickSDK.getInstance().loginNotifier.onSuccess(signedIn);
	}

	public void logout(Activity activity) {
		if (signedIn == null) {
			QuickSDK.getInstance().logoutNotifier.onFailed("no account signed in", "");
			return;
		}
		signedIn = null;
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
		this.roleInfo = roleInfo;
		this.isCreate = isCreate;
	}

	public GameRoleInfo getGameRoleInfo() {
		return roleInfo;
	}

	public boolean isCreate() {
		return isCreate;
	}
}
