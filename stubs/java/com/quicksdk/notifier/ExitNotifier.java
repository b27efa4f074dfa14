package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's callbacks (sign-in and billing service, not rebuilt).
 */
public interface ExitNotifier {
	void onSuccess();

	void onFailed(String code, String msg);
}
