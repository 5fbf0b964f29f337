// Stand-in for QuickSDK, which no registry serves.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

/** Billing stand-in: answers unpaid unless a test has called setPaid(true). */
public class Payment {
	private static final Payment instance = new Payment();
	private boolean paid;
	private OrderInfo orderInfo;

	public static Payment getInstance() {
		return instance;
	}

	/** Stand-in only, for a test's own call. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		this.orderInfo = orderInfo;
		if (!paid) {
			QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", "");
			return;
		}
		QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
	}
}
