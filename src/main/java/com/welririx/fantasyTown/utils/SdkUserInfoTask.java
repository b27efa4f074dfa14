/*
 * doUrlRequest stores the listener and then starts the task with the url. doInBackground reads the
 * whole body, and onPostExecute passes the result to that listener. The listener has to be stored
 * before execute, which doUrlRequest ensures. An AsyncTask runs only once, so each request needs a
 * fresh instance from newInstance.
 */
package com.welririx.fantasyTown.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET of a url off the main thread. The reply body reaches the listener on the main thread; a
 * request that fails gives REQUEST_FAILED instead.
 */
public class SdkUserInfoTask extends AsyncTask<String, Integer, String> {
	private static final String TAG = SdkUserInfoTask.class.getSimpleName();
	public static final String REQUEST_FAILED = "-1";
	private SdkUrlInfoListener mListener = null;

	public static SdkUserInfoTask newInstance() {
		return new SdkUserInfoTask();
	}

	public void doUrlRequest(Context context, String url, SdkUrlInfoListener listener) {
		mListener = listener;
		execute(url);
	}

	@Override
	protected String doInBackground(String... params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(params[0]).openConnection();
			// Both connecting and reading give up after 10 seconds, and the IOException this
			// raises ends the request as REQUEST_FAILED.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			in.close();
			// The body is decoded as UTF-8 and trimmed, so " ok\n" arrives as "ok".
			return out.toString("utf-8").trim();
		} catch (IOException e) {
			Log.e(TAG, "request failed: " + e);
			return REQUEST_FAILED;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onPostExecute(String result) {
		mListener.onGotUrlInfo(result);
	}
}
