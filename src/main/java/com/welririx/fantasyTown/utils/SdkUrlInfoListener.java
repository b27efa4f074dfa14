/*
 * Callback that SdkUserInfoTask calls once per request, with the trimmed body or REQUEST_FAILED.
 */
package com.welririx.fantasyTown.utils;

/**
 * Receives the reply body of a SdkUserInfoTask request on the main thread.
 */
public interface SdkUrlInfoListener {
	void onGotUrlInfo(String urlInfo);
}
