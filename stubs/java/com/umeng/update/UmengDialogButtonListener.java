/*
 * Stand-in for Umeng's retired update SDK (an outside service, not rebuilt).
 */
package com.umeng.update;

public interface UmengDialogButtonListener {
	void onClick(int status);
}
