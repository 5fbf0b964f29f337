// Stand-in for QuickSDK, which no registry serves.
package com.quicksdk.entity;

/** The order that Payment.pay charges; the stand-in keeps only the values that are read. */
public class OrderInfo {
	private String cpOrderID;
	private int amount;
	private String extrasParams;

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public String getCpOrderID() {
		return cpOrderID;
	}

	public void setGoodsName(String goodsName) {
	}

	public void setGoodsDesc(String goodsDesc) {
	}

	public void setCount(int count) {
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}

	public void setGoodsID(String goodsID) {
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	public String getExtrasParams() {
		return extrasParams;
	}
}
