/*
 * Stand-in for Umeng's retired update SDK (an outside service, not rebuilt). update() asks no
 * server: the agent keeps the three listeners so that the update service's answers can be
 * delivered through them. downloadedFile gives the response's package only once it is on disk.
 */
package com.umeng.update;

import android.content.Context;

import java.io.File;

public class UmengUpdateAgent {
	private static UmengUpdateListener updateListener;
	private static UmengDialogButtonListener dialogListener;
	private static UmengDownloadListener downloadListener;

	public static void update(Context context) {
	}

	/**
	 * Ignored in this stub, whereas Umeng's agent checks for updates only on Wi-Fi while this is
	 * true.
	 */
	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		dialogListener = listener;
	}

	public static void setDownloadListener(UmengDownloadListener listener) {
		downloadListener = listener;
	}

	public static UmengUpdateListener getUpdateListener() {
		return updateListener;
	}

	public static UmengDialogButtonListener getDialogListener() {
		return dialogListener;
	}

	public static UmengDownloadListener getDownloadListener() {
		return downloadListener;
	}

	public static File downloadedFile(Context context, UpdateResponse response) {
		File file = new File(response.path);
		return file.exists() ? file : null;
	}
}
