/*
 * Stand-in for QuickSDK's order entity (billing service, not rebuilt).
 */
package com.quicksdk.entity;

public class OrderInfo {
	private String cpOrderID;
	private String goodsName;
	private String goodsID;
	private String extrasParams;
	private int count;
	private double amount;

	public void setCpOrderID(String cpOrderID) {
		this.cpOrderID = cpOrderID;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsID(String goodsID) {
		this.goodsID = goodsID;
	}

	public void setExtrasParams(String extrasParams) {
		this.extrasParams = extrasParams;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCpOrderID() {
		return cpOrderID;
	}

	public String getExtrasParams() {
		return extrasParams;
	}

	public int getCount() {
		return count;
	}

	public double getAmount() {
		return amount;
	}
}
