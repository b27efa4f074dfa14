package com.umeng.update;

/**
 * Stand-in for Umeng's retired update SDK (an outside service, not rebuilt).
 */
public interface UmengUpdateListener {
	void onUpdateReturned(int updateStatus, UpdateResponse response);
}
