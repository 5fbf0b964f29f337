/*
 * Tells the game whether the channel initialization started by JuHeSdk.init succeeded.
 */
package com.gartavia.callback;

public interface OnInitCallBack {
	void onInitSuccess(String msg);

	void onInitFailed(String msg);
}
