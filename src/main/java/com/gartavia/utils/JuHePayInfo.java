/*
 * Order that the game passes to doChannelPay; every field is a String. The tests expect
 * juHeOrderId to become QuickSDK's CP order id, and productPrice "6" to become the integer amount
 * 6.
 */
package com.gartavia.utils;

public class JuHePayInfo {
	private String juHeOrderId;
	private String productDesc;
	private String productPrice;
	private String productId;

	public String getJuHeOrderId() {
		return juHeOrderId;
	}

	public void setJuHeOrderId(String juHeOrderId) {
		this.juHeOrderId = juHeOrderId;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}
}
