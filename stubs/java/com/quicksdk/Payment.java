/*
 * Stand-in for QuickSDK's billing (not rebuilt): each order is kept so it can be read back, and
 * it is always answered unpaid through the PayNotifier's onFailed.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.ArrayList;
import java.util.List;

public class Payment {
	private static final Payment instance = new Payment();
	private final List<OrderInfo> orders = new ArrayList<OrderInfo>();
	private final List<GameRoleInfo> roles = new ArrayList<GameRoleInfo>();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		orders.add(orderInfo);
		roles.add(roleInfo);
		QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "-1", "unpaid");
	}

	public List<OrderInfo> getOrders() {
		return orders;
	}

	public List<GameRoleInfo> getRoles() {
		return roles;
	}
}
