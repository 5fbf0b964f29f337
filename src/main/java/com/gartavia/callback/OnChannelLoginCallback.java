/*
 * Receives the login result and, later, logout and account-switch notices through onLogoutSuccess.
 */
package com.gartavia.callback;

import com.gartavia.utils.ChannelUserInfo;

public interface OnChannelLoginCallback {
	void onLoginSuccess(ChannelUserInfo userInfo);

	void onLoginFailed(String code, String msg, String trace);

	void onLogoutSuccess(String msg);
}
