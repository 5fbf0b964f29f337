/*
 * Declares no methods; doChannelAppExit takes one, and the tests pass null.
 */
package com.gartavia.callback;

public interface OnAppExitCallBack {
}
