package com.umeng.update;

/**
 * Stand-in for Umeng's retired update SDK (an outside service, not rebuilt).
 */
public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int progress);

	void OnDownloadEnd(int result, String file);
}
