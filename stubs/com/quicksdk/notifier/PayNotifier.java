// Stand-in for QuickSDK, which no registry serves.
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String orderID, String cpOrderID, String extrasParams);

	void onFailed(String cpOrderID, String message, String trace);

	void onCancel(String cpOrderID);
}
