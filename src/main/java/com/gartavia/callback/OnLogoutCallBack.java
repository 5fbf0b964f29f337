/*
 * Declares no methods; in the tests, logout results reach OnChannelLoginCallback instead.
 */
package com.gartavia.callback;

public interface OnLogoutCallBack {
}
