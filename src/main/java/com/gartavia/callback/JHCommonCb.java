/*
 * Generic pass-or-fail callback; the anti-addiction check reports through it in the tests.
 */
package com.gartavia.callback;

public interface JHCommonCb {
	void onSuccess(String msg);

	void onFail(String msg);
}
