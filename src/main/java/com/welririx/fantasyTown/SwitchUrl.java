/*
 * Keeps a debug flag in one lazily created instance; it starts false and setIsDebug overwrites it.
 */
package com.welririx.fantasyTown;

/**
 * Holds whether the game's server addresses are the debug ones.
 */
public class SwitchUrl {
	private static SwitchUrl instance = null;
	private boolean isDebug = false;

	public static SwitchUrl getInstance() {
		if (instance == null) {
			instance = new SwitchUrl();
		}
		return instance;
	}

	public void setIsDebug(boolean isDebug) {
		this.isDebug = isDebug;
	}
}
