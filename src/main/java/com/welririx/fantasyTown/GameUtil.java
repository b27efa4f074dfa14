/*
 * Answers three device questions on demand: whether a network is connected, how many MiB external
 * storage has free, and whether today falls in a date range. Every caller shares one lazily
 * created instance, and no method keeps state between calls.
 */
package com.welririx.fantasyTown;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Device checks for the host activity, its copy helper and the push service.
 */
public class GameUtil {
	/**
	 * The date form of the begin and end fields in R.array.pushArr.
	 */
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	private static GameUtil instance = null;

	/**
	 * Creates the instance on the first call and returns that same one after.
	 */
	public static GameUtil getInstance() {
		if (instance == null) {
			instance = new GameUtil();
		}
		return instance;
	}

	public boolean isConnectingToInternet(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return info != null && info.isConnected();
	}

	/**
	 * The free space of external storage in MiB.
	 */
	public long getSDFreeSize() {
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Values round down: 100 available blocks of 4096 bytes is 409600 bytes, which the two
		// integer divisions turn into 0 MiB.
		return statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong() / 1024 / 1024;
	}

	/**
	 * Whether today lies between the two dates, both ends included. A date that cannot be read
	 * gives false.
	 */
	public boolean isBetweenDate(String beginDate, String endDate) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		try {
			Date begin = format.parse(beginDate);
			Date end = format.parse(endDate);
			// Now is formatted and parsed again so that today loses its time of day, like the
			// parsed bounds. Comparing the raw time would put today after an end date of today.
			Date today = format.parse(format.format(new Date()));
			return !today.before(begin) && !today.after(end);
		} catch (ParseException e) {
			e.printStackTrace();
			return false;
		}
	}
}
