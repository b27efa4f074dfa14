/*
 * goByUrl saves the package into the app's folder on external storage from a worker thread.
 * showNoticeDialog, update_progress and install_apk run on the host's thread as its messages
 * arrive. The two sides share mProgress, which the worker writes and the dialog reads, and
 * mApkFile, which goByUrl sets and install_apk hands to the installer. So goByUrl must run before
 * install_apk, and update_progress does nothing until showNoticeDialog has made the dialog.
 */
package com.welririx.fantasyTown;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.selnoren.mhxj.czgm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the full game package on a worker thread and tells the host handler of its progress
 * (MSG_TYPE_FULL_UPDATE_PROGRESS) and its end (MSG_TYPE_FULL_UPDATE_DONE). The dialog and the
 * installer are driven from the host's handler.
 */
public class UpdateManager {
	private static final String TAG = UpdateManager.class.getSimpleName();
	private Context mContext = null;
	private Handler mHandler = null;
	private ProgressDialog mDialog = null;
	private File mApkFile = null;
	/**
	 * Last percent reported, 0 to 100; volatile because the download thread writes it and the
	 * host's thread reads it.
	 */
	private volatile int mProgress = 0;

	public UpdateManager(Context context, Handler handler) {
		mContext = context;
		mHandler = handler;
	}

	/**
	 * sizeInMiB is the package's expected size, the scale of the percent.
	 */
	public void goByUrl(final String url, final int sizeInMiB) {
		File dir = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
				+ mContext.getPackageName());
		// The file takes the url's last path part, so .../mhxj.apk is saved as mhxj.apk; a url
		// with no slash gives lastIndexOf -1, and the whole url becomes the name.
		mApkFile = new File(dir, url.substring(url.lastIndexOf('/') + 1));
		mProgress = 0;
		// The thread keeps its own copy, so a later goByUrl that replaces mApkFile cannot redirect
		// a running download.
		final File apkFile = mApkFile;
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					apkFile.getParentFile().mkdirs();
					InputStream in = new URL(url).openStream();
					FileOutputStream out = new FileOutputStream(apkFile);
					// Expected bytes are computed in long, so 2048 MiB does not overflow int, and
					// complete * 100 below stays in long too.
					long total = sizeInMiB * 1024L * 1024L;
					long complete = 0;
					byte[] buffer = new byte[64 * 1024];
					int count;
					while ((count = in.read(buffer)) > 0) {
						out.write(buffer, 0, count);
						complete += count;
						// Capped at 99, so 100 is sent only after the file is closed. For example,
						// 30 MiB expected with 15 MiB read gives 50, and a package larger than
						// expected stays at 99.
						sendProgress((int) Math.min(99, complete * 100 / total));
					}
					out.close();
					in.close();
					sendProgress(100);
					mHandler.sendEmptyMessage(FantasyTown.MSG_TYPE_FULL_UPDATE_DONE);
				} catch (IOException e) {
					Log.e(TAG, "全包下载失败: " + url + " " + e);
				}
			}
		});
		thread.start();
	}

	private void sendProgress(int percent) {
		// Only a changed percent posts a message, so the many 64 KiB reads that leave the percent
		// unchanged do not flood the handler.
		if (percent != mProgress) {
			mProgress = percent;
			mHandler.sendEmptyMessage(FantasyTown.MSG_TYPE_FULL_UPDATE_PROGRESS);
		}
	}

	public void showNoticeDialog() {
		mDialog = new ProgressDialog(mContext);
		mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mDialog.setTitle(mContext.getResources().getString(com.example.libxmh.R.string.app_name));
		mDialog.setMessage("正在下载新版本，请稍候");
		mDialog.setIcon(R.drawable.icon);
		mDialog.setIndeterminate(false);
		mDialog.setCancelable(false);
		mDialog.show();
		mDialog.setProgress(mProgress);
	}

	/**
	 * The download may report before the notice message is handled: the dialog then starts at
	 * the current percent.
	 */
	public void update_progress() {
		if (mDialog != null) {
			mDialog.setProgress(mProgress);
		}
	}

	public void install_apk() {
		// The dialog exists only if showNoticeDialog ran; the installer starts either way.
		if (mDialog != null) {
			mDialog.dismiss();
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
		// NEW_TASK lets the installer start from a Context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}
}
