/*
 * Bridges the game engine's Java side, reached through FantasyTown, to Android services and the
 * SdkApi wrapper. onCreate builds a static Handler and registers it and this context with
 * FantasyTown. Messages posted to that handler are dispatched on msg.what to login, payment,
 * dialogs, clipboard reads and analytics, and results go back through FantasyTown's static calls.
 * Startup goes SDK_INIT → init (network, version, permissions) → copyResource, and CopyFile then
 * reports through the listener methods, which post to the same handler. The static activity and
 * sHandler are shared with other classes, and the update-agent listeners share updateInfo and
 * mypDialog.
 */
package com.welririx.fantasyTown;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.hellojni.UpdateHelper;
import com.selnoren.mhxj.czgm.R;
import com.quicksdk.Extend;
import com.welririx.fantasyTown.sdk.SdkApi;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

public class MainActivity extends Cocos2dxActivity implements
		CopyFile.CopyFileFinishListener  {
	private static final boolean IsFullPackage = true;
	/**
	 * Set as the first step of onCreate; the anonymous listeners use it as their Context.
	 */
	public static MainActivity activity = null;
	/**
	 * Built with the no-argument Handler constructor while onCreate runs on the main thread, so
	 * every handleMessage call below runs on the UI thread, including those posted from CopyFile
	 * callbacks.
	 */
	private static Handler sHandler = null;
	/**
	 * Stays null until copyResource runs, so a MSG_TYPE_BEGIN_UNZIP message must not arrive before
	 * that.
	 */
	private CopyFile copyFile = null;
	public CopyFile getCopyFile() {
		return copyFile;
	}

	public void setCopyFile(CopyFile copyFile) {
		this.copyFile = copyFile;
	}

	/**
	 * Acquired in onResume and released in onPause, so the screen stays on (dimmed) only while the
	 * activity is in the foreground; the two calls must stay paired.
	 */
	PowerManager.WakeLock mWakeLock;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activity = this;

		// Runs before the engine's own onCreate in super.onCreate.
		UpdateHelper.init(this);
		super.onCreate(savedInstanceState);
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "FantasyTown");
		Intent pushIntent = new Intent(activity, FantasyTownService.class);
		startService(pushIntent);
		SdkApi.init(this);
		BuglyStrategy strategy = new BuglyStrategy();
		strategy.setAppChannel(getPackageName());
		strategy.setAppPackageName("com.welririx.fantasyTown");
		CrashReport.initCrashReport(activity, "YOUR_BUGLY_APP_ID", false);
		createAutoUpdate();
		// Assigned after createAutoUpdate, but before FantasyTown receives it at the end of
		// onCreate, so no sender can hold a null handler.
		sHandler = new Handler() {
			@SuppressLint("NewApi")
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case FantasyTown.MSG_TYPE_SDK_INIT: {
					init();
					break;
				}
				case FantasyTown.MSG_TYPE_LOGIN_PAGE: {
					loginUCPage();
					
					break;
				}
				case FantasyTown.MSG_TYPE_BUY_IGNOT: {
					// The array must hold at least six strings; index 5 is the price and must
					// parse as an int, or the exception leaves handleMessage.
					String[] strArr = (String[]) msg.obj;
					int rmb = Integer.parseInt(strArr[5]);
					buyUCIgnot(strArr[0], strArr[1], strArr[2], strArr[3],
							strArr[4], rmb);
					break;
				}
				case FantasyTown.MSG_TYPE_START_GAME: {
					initGame();
					break;
				}

				case FantasyTown.MSG_TYPE_GET_UID: {
					// An empty uid is handled as a failed login inside loginByUid.
					String uid = (String) msg.obj;
					loginByUid(uid);
					break;
				}

				case FantasyTown.MSG_TYPE_LOGOUT: {
					logoutUCSDK();
					break;
				}

				case FantasyTown.MSG_TYPE_COPY_DONE: {
					// arg1 carries the copy type that copyFileFinish received from CopyFile.
					int mType = msg.arg1;
					FantasyTown.nativeCopyFinish(mType);

					break;
				}

				case FantasyTown.MSG_TYPE_NOT_ENOUGH_SIZE: {
					Resources res = getResources();
					showDialog(res.getString(R.string.PROMPT),
							"储存卡内没有足够的容量，请释放容量后再运行游戏",
							res.getString(R.string.OK), "", true);
					break;
				}
				case FantasyTown.MSG_TYPE_BEGIN_COPY: {
					Toast.makeText(activity, "请确保在wifi环境下下载资源,避免造成大量流量损失",
							Toast.LENGTH_LONG).show();
					break;
				}
				case FantasyTown.MSG_TYPE_COPY_FAIL: {
					Resources res = getResources();
					showDialog(res.getString(R.string.PROMPT),
							"资源解压失败，请重新启动游戏",
							res.getString(R.string.OK), "", true);
					break;
				}

				case FantasyTown.MSG_TYPE_UMENG_EVENT: {
					// Index 0 is the event id and index 1 is passed to the analytics event as its
					// label.
					String[] strArr = (String[]) msg.obj;
					String name = strArr[0];
					String place = strArr[1];
					MobclickAgent.onEvent(activity, name, place);
					break;
				}
				case FantasyTown.MSG_TYPE_PLAYER_INFO: {
					String[] strArr = (String[]) msg.obj;
					// Parse or JSON failures are only logged, so a malformed message is dropped
					// without notice.
					try {
						sendPlayerInfo(strArr);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					break;
				}
				case FantasyTown.MSG_TYPE_PLAYER_LEVEL_UP_INFO: {
					Log.i("login success", "FantasyTown.MSG_TYPE_PLAYER_LEVEL_UP_INFO");
					String[] strArr = (String[]) msg.obj;
					try {
						sendPlayerLevelUpInfo(strArr);
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					break;
				}
				case FantasyTown.MSG_TYPE_CLICK_LOGINBTN: {
					SdkApi.clickLoginBtn(msg.arg1);
					break;
				}
				case FantasyTown.MSG_TYPE_GET_CLIP_STR: {
					String tempStr = "";
					// Read on demand so that FantasyTown always gets a reply, even when the
					// clipboard is empty.
					ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					// Only the first item of the primary clip is read, as text: a URI or intent
					// item gives its text form. With no clip, native receives the empty string.
					if (clipboardManager.hasPrimaryClip()) {
						ClipData clipData = clipboardManager.getPrimaryClip();
						ClipData.Item item = clipData.getItemAt(0);
						tempStr = item.coerceToText(activity).toString();
					}
					FantasyTown.nativeGetClipStr(tempStr);
					break;
				}

				case FantasyTown.MSG_TYPE_BEGIN_UNZIP: {
					String path = (String) msg.obj;
					// Unzips the data at the given path; the outcome comes back through
					// unZipSDCardFileFinish.
					getCopyFile().unZipBySDCard(path);
					break;
				}

				case FantasyTown.MSG_TYPE_NETWORK_CONNECTED: {
					SdkApi.onNetworkConnected();
					break;
				}
				case FantasyTown.MSG_TYPE_ANTI_ADDI: {
					SdkApi.antiAddictionHandler();
					break;
				}
				case FantasyTown.MSG_TYPE_FULL_UPDATE_SHOW_NOTICE: {
					FantasyTown.show_update_progress();
					break;
				}
				case FantasyTown.MSG_TYPE_FULL_UPDATE_PROGRESS: {
					FantasyTown.update_download_progress();
					break;
				}
				case FantasyTown.MSG_TYPE_FULL_UPDATE_DONE: {
					FantasyTown.install_apk();
					break;
				}
				case FantasyTown.MSG_TYPE_RELOAD_AFTER_UPDATE_SO: {
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							UpdateHelper.reload();
						}
					});
					break;
				}
				default: {
					// Unknown message types are logged and otherwise ignored.
					Log.d("FantasyTown", "Handler unknow type : " + msg.what);
					break;
				}
				}
			}

		};
		// These registrations come last, once sHandler exists.
		FantasyTown.register_context(this);
		FantasyTown.register_handler(sHandler);
	}

	public static Handler GetHandler() {
		return sHandler;
	}

	ImageView bgView = null;

	// 自动更新
	static UpdateResponse updateInfo = null;
	/**
	 * Installs the update agent's three listeners; the update listener records a found update in
	 * updateInfo, which the dialog listener's status 5 branch then reads.
	 */
	private void createAutoUpdate(){
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		//监听自动更新或手动更新触发后所进入的回调
		UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,UpdateResponse response) {
				switch (updateStatus){
				case 0://有更新
					// Status 0 stores the response; any other status leaves an earlier response in
					// place.
					updateInfo = response;
					break;
				default:
					break;
				}
			}	
		});

		//忽略监听：立即更新、以后自动更新、忽略更新	
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
			@Override
			public void onClick(int status) {
				switch (status) {   
				// With a stored update, status 5 shows a non-cancelable install prompt if the file
				// is already downloaded, and otherwise a non-cancelable horizontal progress dialog
				// that OnDownloadUpdate advances.
				case 5:
					if(updateInfo != null){
						File file = UmengUpdateAgent.downloadedFile(activity.getApplicationContext(), updateInfo);
						if (file != null)
						{
							Resources res = getResources();
							showDialog(res.getString(R.string.PROMPT), "请安装新版本之后再运行游戏",res.getString(R.string.OK), "",false);
						}else{
							mypDialog = new ProgressDialog(activity);
							mypDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
							mypDialog.setTitle(getResources().getString(com.example.libxmh.R.string.app_name));
							mypDialog.setMessage("努力更新中。。。请稍候^_^");
							mypDialog.setIcon(R.drawable.icon);
							mypDialog.setIndeterminate(false);
							mypDialog.setCancelable(false);
							mypDialog.show();
						}
					}
					break;
				// Ends the game on the FantasyTown side, finishes the activity, then kills this
				// process so no service or thread keeps running.
				case 6: // 退出游戏
				{
					Toast.makeText(activity, "退出", Toast.LENGTH_SHORT).show();
					FantasyTown.nativeExitGame();
					finish();
					int nPid = android.os.Process.myPid();
					android.os.Process.killProcess(nPid);
					break;
				}
				case 7: // 忽略更新
					Toast.makeText(activity, "忽略更新", Toast.LENGTH_SHORT).show();
					break;
				default:
					break;
				}
			}
		});
		//监听下载相关信息
		UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {

				@Override
				public void OnDownloadUpdate(int progress) {// %产生的变化
					// mypDialog is only created in the status 5 branch, so progress is ignored
					// until then.
					if(mypDialog != null){
					mypDialog.setProgress(progress);}
				}

				@Override
				public void OnDownloadStart() {
				 
				}

				@Override
				public void OnDownloadEnd(int result, String path) {
				 	File file = new File(path); 
					if (file != null)
					{
						Resources res = getResources();
						// Passing false makes this prompt non-cancelable, and its only button
						// exits the game.
						showDialog(res.getString(R.string.PROMPT), "请安装新版本之后再运行游戏",res.getString(R.string.OK), "",false);
					}
				}
			
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.i("arg0", "物理返回退出 arg0 4");
		// SdkApi.quit returning false means it did not handle exit itself, so our own confirm
		// dialog is shown; returning true consumes the back key in both cases, so the default
		// finish never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Log.i("arg0", "物理返回退出 arg0 5");

			boolean ret = SdkApi.quit();
			if (!ret) {
				showExitGameDialog();
			}
			return true;
		} else {

			return false;
		}
	}
	
	ProgressDialog mypDialog = null;
	public void showExitGameDialog() {
		Resources res = getResources();
		showDialog(res.getString(R.string.PROMPT), res.getString(R.string.CONFIRM_EXIT_GAME), res.getString(R.string.OK),res.getString(R.string.CANCEL),true);
	}
	
	/**
	 * Builds every prompt in this class. The positive button always calls SdkApi.exit and
	 * nativeExitGame, so OK on any message (no network, no SD card, install update) ends the game.
	 * A negative button is added only for a non-empty strNeg and just dismisses. addKeyListener
	 * false makes the dialog non-cancelable and consumes the first back press; true leaves it
	 * cancelable.
	 */
	public void showDialog(String title, String msg, String strPos,

			String strNeg, boolean addKeyListener) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);

		builder.setMessage(msg);

		builder.setPositiveButton(strPos, new DialogInterface.OnClickListener() {

			@Override

			public void onClick(DialogInterface dialog, int which) {
				SdkApi.exit();
				FantasyTown.nativeExitGame();
			}

		});

		// "".equals(null) is false, so the null check after it still guards a null strNeg.
		if (!"".equals(strNeg) && strNeg != null) {
			builder.setNegativeButton(strNeg,

			new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					dialog.dismiss();

				}

			});

		}

		if (!addKeyListener) {
			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getRepeatCount() == 0) {

						return true;
					}
					return false;
				}

			});
			builder.setCancelable(false);
		}

		builder.create().show();

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		SdkApi.exit();
	}

	@Override
	public void onResume() {
		super.onResume();
		mWakeLock.acquire();
		MobclickAgent.onResume(this);
		SdkApi.createFloatBtn();
	}

	@Override
    public void onPause() {
		mWakeLock.release();
		MobclickAgent.onPause(this);

		SdkApi.destroyFloatBtn();
		super.onPause();
	}

	/**
	 * Sends versionName, versionCode and the package name to FantasyTown; a missing package is
	 * only logged in init.
	 */
	private void initGameInfo() throws PackageManager.NameNotFoundException {
		PackageManager pm = getPackageManager();
		PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
		String versionName = info.versionName;
		int versionCode = info.versionCode;
		FantasyTown.nativeGetVersion(versionName, versionCode, getPackageName());
	}

	private void init() {
		// 获取网络状态
		if (!GameUtil.getInstance().isConnectingToInternet(this)) {
			Resources res = getResources();
			showDialog(res.getString(R.string.PROMPT), "没有网络连接，请检查网络后再运行游戏",res.getString(R.string.OK), "",true);
		}  
		else {
			try {
				initGameInfo();
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			// 判断权限
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat
							.checkSelfPermission(this,
									Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this,
							Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(this,
							Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
				copyResource();
			} else {
				//动态请求权限，结果在onRequestPermissionsResult中处理
				ActivityCompat.requestPermissions(this,
						new String[] { Manifest.permission.READ_PHONE_STATE,
								Manifest.permission.WRITE_EXTERNAL_STORAGE,
								Manifest.permission.INTERNET,
								Manifest.permission.ACCESS_WIFI_STATE }, 1);
			}
			SdkApi.initSdk();
		}

	}

	/**
	 * params must hold at least 11 strings in the order read below, and level and vipLevel must
	 * parse as ints. Five of the fields go to submitExtendData as a map, then the full set goes to
	 * submitGameRoleInfo.
	 */
	private void sendPlayerInfo(String[] params) throws NumberFormatException,
			JSONException {
		String gateId = params[0];
		String pId = params[1];
		String level = params[2];
		String name = params[3];
		String gateName = params[4];
		String itemPoint = params[5];
		String vipLevel = params[6];
		String unionName = params[7];
		String power = params[8];
		String sex = params[9];
		String createTime = params[10];// 角色创建的时间戳

		Map<String, String> extendMapdata = new ArrayMap<String, String>();
		extendMapdata.put("serverId", gateId);// 服务器id
		extendMapdata.put("serverName", gateName);// 服务器名称
		extendMapdata.put("roleID", pId);// 角色id
		extendMapdata.put("roleName", name);// 角色名字
		extendMapdata.put("roleLevel", level);// 角色等级

		SdkApi.submitExtendData(extendMapdata);

		SdkApi.submitGameRoleInfo(gateId, gateName, pId, name,
				Integer.parseInt(level), Integer.parseInt(vipLevel), itemPoint,
				unionName, power, sex, createTime);

	}

	/**
	 * Uses the same 11-entry layout as sendPlayerInfo but only submits the level-up call, with no
	 * extend map.
	 */
	private void sendPlayerLevelUpInfo(String[] params)
			throws NumberFormatException, JSONException {
		String gateId = params[0];
		String pId = params[1];
		String level = params[2];
		String name = params[3];
		String gateName = params[4];
		String itemPoint = params[5];
		String vipLevel = params[6];
		String unionName = params[7];
		String power = params[8];

		String sex = params[9];
		String createTime = params[10];// 角色创建的时间戳

		SdkApi.submitGameRoleLevelUpInfo(gateId, gateName, pId, name,
				Integer.parseInt(level), Integer.parseInt(vipLevel), itemPoint,
				unionName, power, sex, createTime);

	}

	// 动态申请权限的回调，权限全部允许后重新初始化
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Other request codes and an empty result (request cancelled) are ignored.
		if (requestCode != 1 || grantResults.length == 0) {
			return;
		}
		for (int i = 0; i < grantResults.length; i++) {
			// A single denial returns without calling init, so startup stops until init is
			// triggered again.
			if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
				return;
			}
		}
		init();
	}

	private void copyResource() {
		copyFile = new CopyFile(this, this);
		// A true result marks a first run: the user is told and nativeCopyFinish(0) is sent.
		// startToUnZip(1) runs whether or not the result is true, and its progress arrives through
		// the listener methods below.
		boolean ret = CopyFile.isNeedToCopy(1, this);
		if (ret) {
			Toast.makeText(this, "第一次进入游戏需要对资源包进行解压，请您耐心等待！", Toast.LENGTH_SHORT).show();
			FantasyTown.nativeCopyFinish(0);
			Log.d("FantasyTown", "第一次解压");
		}
		copyFile.startToUnZip(1);
	}

	/**
	 * Removes the background view from the engine's frame layout once the game starts, if one was
	 * set.
	 */
	private void initGame() {
		if (bgView != null) {
			mFrameLayout.removeView(bgView);
		}
	}

	private void loginUCPage() {
		SdkApi.login();
	}

	private void loginByUid(String uid) {
		Log.d("FantasyTown", "uid = " + uid);
		// An empty uid shows a failure toast and sends nothing to FantasyTown.
		if ("".equals(uid)) {
			Toast.makeText(this, "登陆失败", Toast.LENGTH_SHORT).show();
		} else {
			String userName = getUserGameID(uid);
			String password = uid;
			FantasyTown.nativeLoginSuccess(userName, password);

		}
	}

	/**
	 * Prefixes the lower-cased id with the channel type. For example, channel 3 and id "AbC9" give
	 * "3_abc9". loginByUid sends the raw uid as the password.
	 */
	public String getUserGameID(String id) {
		return String.valueOf(Extend.getInstance().getChannelType()) + "_"
				+ id.toLowerCase();

	}

	private void logoutUCSDK() {
		SdkApi.logout();
	}

	private void buyUCIgnot(String billNum, String ext_info,
			String productName, String productId, String orginalPrice, int rmb) {
		SdkApi.pay(billNum, ext_info, productName, productId, orginalPrice, rmb);
	}

	/**
	 * Free bytes on external storage are computed as available blocks times block size, e.g. 1000
	 * blocks × 4096 = 4,096,000.
	 */
	private int leftSizeInSDCard() {
		File sdcard = Environment.getExternalStorageDirectory();
		StatFs statFs = new StatFs(sdcard.getPath());
		int blocksSize = statFs.getBlockSize();
		int avaliableBlocks = statFs.getAvailableBlocks();
		return avaliableBlocks * blocksSize;
	}

	@Override
	public void copyFileFinish(int type) {
		// The CopyFile callbacks post messages instead of acting directly, so the follow-up work
		// runs on the handler's UI thread whatever thread CopyFile calls from.
		Message msg = new Message();
		msg.what = FantasyTown.MSG_TYPE_COPY_DONE;
		msg.arg1 = type;
		sHandler.sendMessage(msg);
	}

	@Override
	public void noSDCard() {

		// Unlike the other callbacks, this one shows its exit prompt directly rather than through
		// sHandler.
		Resources res = getResources();
		showDialog(res.getString(R.string.PROMPT), "没有SD卡，请安装SD卡后再运行游戏",res.getString(R.string.OK), "",true);

	}

	@Override
	public void notEnoughSize() {
		Message msg = new Message();
		msg.what = FantasyTown.MSG_TYPE_NOT_ENOUGH_SIZE;
		sHandler.sendMessage(msg);
	}

	@Override
	public void beginToCopy() {
		Message msg = new Message();
		msg.what = FantasyTown.MSG_TYPE_BEGIN_COPY;
		sHandler.sendMessage(msg);
	}

	@Override
	public void copyFileFail() {
		Message msg = new Message();
		msg.what = FantasyTown.MSG_TYPE_COPY_FAIL;
		sHandler.sendMessage(msg);
	}

	/**** 解压sdcard数据完成 ****/
	@Override
	public void unZipSDCardFileFinish() {
		// Called on whatever thread CopyFile uses; it does not go through sHandler.
		FantasyTown.nativeUnZipDataFinish();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Each lifecycle hook below calls super first, then forwards the same event to SdkApi.
		SdkApi.onStart();

	}
	
	@Override
	public void onStop() {
		super.onStop();
		SdkApi.onStop();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		SdkApi.onRestart();
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SdkApi.onNewIntent(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwards every result to SdkApi whatever the request code, so SDK screens started from
		// this activity get their results.
		SdkApi.onActivityResult(requestCode, resultCode, data);

	}


}
