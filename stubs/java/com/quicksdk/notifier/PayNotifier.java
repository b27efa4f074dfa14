/*
 * Stand-in for QuickSDK's callbacks (sign-in and billing service, not rebuilt).
 */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderId, String cpOrderId, String extrasParams);

	void onFailed(String cpOrderId, String code, String msg);

	void onCancel(String cpOrderId);
}
