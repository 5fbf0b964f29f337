/*
 * Payment result; the tests expect failure code -3 when unpaid and -2 on cancel.
 */
package com.gartavia.callback;

public interface OnPayCallBack {
	void onPaySuccess(String msg);

	void onPayFailed(String code, String msg, String trace);
}
