/*
 * Stand-in for QuickSDK's channel information (not rebuilt): the stand-in channel's number.
 */
package com.quicksdk;

public class Extend {
	private static final Extend instance = new Extend();
	public static final int CHANNEL_TYPE = 3;

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return CHANNEL_TYPE;
	}
}
