/*
 * Stand-in for Umeng's retired update SDK (an outside service, not rebuilt).
 */
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String path);
}
