/*
 * Stand-in for QuickSDK's callbacks (sign-in and billing service, not rebuilt).
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
