/*
 * Stand-in for Umeng's retired update SDK (an outside service, not rebuilt): an update found,
 * with the path its package is downloaded to.
 */
package com.umeng.update;

public class UpdateResponse {
	public final String path;

	public UpdateResponse(String path) {
		this.path = path;
	}
}
