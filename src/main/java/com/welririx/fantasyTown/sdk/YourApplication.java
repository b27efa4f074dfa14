/*
 * Application subclass that keeps its instance statically after onCreate, so reloadGame can reach
 * the application context.
 */
package com.welririx.fantasyTown.sdk;

import com.quicksdk.QuickSdkApplication;

public class YourApplication extends QuickSdkApplication{
	private static YourApplication _instance = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		_instance = this;
	}
	
	public static YourApplication getInstance(){
		return _instance;
	}
}
