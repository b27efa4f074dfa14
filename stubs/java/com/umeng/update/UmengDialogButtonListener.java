package com.umeng.update;

/**
 * Stand-in for Umeng's retired update SDK (an outside service, not rebuilt).
 */
public interface UmengDialogButtonListener {
	void onClick(int status);
}
