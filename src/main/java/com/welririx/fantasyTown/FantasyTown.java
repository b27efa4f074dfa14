/*
 * Bridges native game code and the Android host through static methods. The *MSG methods wrap
 * their arguments in a Message and post it to the Handler given to register_handler, and the
 * native declarations carry results the other way. register_context must run before
 * register_handler, because the UpdateManager built there receives m_context; the update methods
 * then delegate to that UpdateManager. Every posting method needs register_handler to have run
 * first.
 */
package com.welririx.fantasyTown;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.example.hellojni.ElfUtil;
import com.example.hellojni.SqliteDBUtil;
import com.example.hellojni.UpdateHelper;

public class FantasyTown {
	
	/**
	 * Message.what codes 1 to 23 for the host's handler; this class posts only some of them.
	 */
	public static final int MSG_TYPE_SDK_INIT = 1;
	public static final int MSG_TYPE_LOGIN_PAGE = 2;
	public static final int MSG_TYPE_LOGOUT = 3;
	public static final int MSG_TYPE_BUY_IGNOT = 4;
	public static final int MSG_TYPE_START_GAME = 5;
	public static final int MSG_TYPE_GET_UID = 6;
	public static final int MSG_TYPE_COPY_DONE = 7;
	public static final int MSG_TYPE_NOT_ENOUGH_SIZE = 8;
	public static final int MSG_TYPE_BEGIN_COPY = 9;
	public static final int MSG_TYPE_UMENG_EVENT = 10;
	public static final int MSG_TYPE_PLAYER_INFO = 11;
	public static final int MSG_TYPE_GET_CLIP_STR = 12;
	public static final int MSG_TYPE_BEGIN_UNZIP = 13;
	public static final int MSG_TYPE_ANTI_ADDI = 14;
	public static final int MSG_TYPE_CLICK_LOGINBTN = 15;
	public static final int MSG_TYPE_FULL_UPDATE_PROGRESS = 16;
	public static final int MSG_TYPE_FULL_UPDATE_DONE = 17;
	public static final int MSG_TYPE_NETWORK_CONNECTED = 18;
	public static final int MSG_TYPE_TX_LOGIN_BUYGOODS = 19;
	public static final int MSG_TYPE_RELOAD_AFTER_UPDATE_SO = 20;
	public static final int MSG_TYPE_FULL_UPDATE_SHOW_NOTICE = 21;
	public static final int MSG_TYPE_PLAYER_LEVEL_UP_INFO = 22;
	public static final int MSG_TYPE_COPY_FAIL = 23;

	private static UpdateManager um = null;
	private static Handler host_handler = null;
	private static Context m_context = null;
	/**
	 * Replaces the handler and builds a new UpdateManager with the context registered at that
	 * moment, so a later register_context does not reach it.
	 */
	public static void register_handler(Handler handler){
		host_handler = handler;
		um = new UpdateManager(m_context, host_handler);
	}
	private static Handler getHandler(){
		return host_handler;
	}
	public static void register_context(Context context){
		m_context = context;
	}
	public static void startLoginViewMSG(){
		Message msg = new Message();
		msg.what = MSG_TYPE_LOGIN_PAGE;
		getHandler().sendMessage(msg);
	}
	public static void startSDKInitMSG(){
		Message msg = new Message();
		msg.what = MSG_TYPE_SDK_INIT;
		getHandler().sendMessage(msg);
	}
	public static void logoutMSG(){
		Message msg = new Message();
		msg.what = MSG_TYPE_LOGOUT;
		getHandler().sendMessage(msg);
	}
	/**
	 * Arguments travel as a six-element String[] in this order, with zoneId converted by
	 * String.valueOf; e.g. zone 3 becomes "3" at index 5.
	 */
	public static void buyIgnotMSG(String itemIndex,String ext_info,String productName,String productId,String orginalPrice,int zoneId){
		Message msg = new Message();
		msg.what = MSG_TYPE_BUY_IGNOT;
		msg.obj = new String[]{itemIndex,ext_info,productName,productId,orginalPrice,String.valueOf(zoneId)};
		getHandler().sendMessage(msg);
	}
	public static void txPayLoginSyn(String qzone){
		Message msg = new Message();
		msg.what = MSG_TYPE_TX_LOGIN_BUYGOODS;
		msg.obj = new String[]{qzone};
		getHandler().sendMessage(msg);
	}
	public static void getSDKUID(String ucid){
		Message msg = new Message();
		msg.what = MSG_TYPE_GET_UID;
		// obj holds a new String with the same characters as ucid.
		msg.obj = new String(ucid);
		getHandler().sendMessage(msg);
	}
	
	public static void startToUnzip(String zipData){
		Message msg = new Message();
		msg.what = MSG_TYPE_BEGIN_UNZIP;
		msg.obj = zipData;
		getHandler().sendMessage(msg);
	}
	
	public static void onEventMSG(String event,String label){
		Message msg = new Message();
		msg.what = MSG_TYPE_UMENG_EVENT;
		msg.obj = new String[]{event,label};
		getHandler().sendMessage(msg);
	}
	
	public static void getClipStr(){
		Message msg = new Message();
		msg.what = MSG_TYPE_GET_CLIP_STR;
		getHandler().sendMessage(msg);
	}
	public static void sendPlayerMSG(String[] params){
		Message msg = new Message();
		msg.what = MSG_TYPE_PLAYER_INFO;
		msg.obj = params;
		getHandler().sendMessage(msg);
	}
	/**
	 * 升级数据上传
	 * @param params
	 */
	public static void sendPlayerLevelUpMSG(String[] params){
		Message msg = new Message();
		msg.what = MSG_TYPE_PLAYER_LEVEL_UP_INFO;
		msg.obj = params;
		getHandler().sendMessage(msg);
	}
	/**
	 * 玩家年龄受限回调
	 */
	public static void antiAddictionMSG(){
		Message msg = new Message();
		msg.what = MSG_TYPE_ANTI_ADDI;
		getHandler().sendMessage(msg);
	}
	public static void clickLoginBtn(int showBtn){
		Message msg = new Message();
		msg.what = MSG_TYPE_CLICK_LOGINBTN;
		// showBtn travels in arg1, and obj stays null.
		msg.arg1 = showBtn;
		getHandler().sendMessage(msg);
	}
	
	/**
	 * These are implemented in a native library; calling one before that library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public static native void nativeLoginSuccess(String uid,String sessionId);
	public static native void nativePaySuccess();
	public static native void nativeLogout();
	public static native void nativeGetUID(String ucid);
	public static native void nativeCopyFinish(int isDone);
	public static native void nativeGetVersion(String versionName,int versionCode,String packageName);
	public static native void nativePayByBillNum(String billNum);
	public static native int nativeGetGenId();	
	public static native void nativeUpdateGenId(int id);
	public static native void ntaiveChangeAccount();
	public static native void nativeGetClipStr(String clipStr);
	public static native void nativeUnZipDataFinish();
	public static native void nativeSetLoginBtnState(boolean isShow);
	public static native void nativeExitGame();
	public static native void nativeInitFinish();
	
	/**
	 * Returns false for a null argument. Otherwise it records sdCardPath with UpdateHelper, then
	 * asks ElfUtil or SqliteDBUtil, whichever recognizes the url, whether an update is needed. It
	 * returns false when neither recognizes it.
	 */
	public static boolean isSoOrDbNeedUpdated(String url, String sdCardPath) {
		if (null == url || null == sdCardPath) {
			return false;
		}
		UpdateHelper.cacheWriteablePath(sdCardPath);
		boolean res = false;
		if (ElfUtil.isSoByUrl(url)) {
			res = ElfUtil.needUpdated();
		} else if (SqliteDBUtil.isDbByUrl(url)) {
			res = SqliteDBUtil.needUpdated();
		}
		return res;
	}
	/**
	 * The path is recorded and the library copied before the host is told to reload, so the reload
	 * sees the new files. A copy whose crc32 is not the download address's is not loaded, and
	 * nothing reloads.
	 */
	public static void onSoUpdated(String libZip) {
		if(null == libZip) {
			return;
		}
		ElfUtil.writeSoPath(libZip);
		if (ElfUtil.copySoToLibs()) {
			getHandler().sendEmptyMessage(MSG_TYPE_RELOAD_AFTER_UPDATE_SO);
		}
	}
	public static void onFullPackageUpdated(String apkPath) {
		if (null == apkPath) {
			return;
		}
		// Hands the apk path and 230 to the UpdateManager, then asks the host to show the update
		// notice.
		um.goByUrl(apkPath, 230);
		getHandler().sendEmptyMessage(MSG_TYPE_FULL_UPDATE_SHOW_NOTICE);
	}
	/**
	 * This method and the two after it delegate to the UpdateManager created in register_handler.
	 */
	public static void show_update_progress() {
		um.showNoticeDialog();
	}
	public static void update_download_progress() {
		um.update_progress();
	}
	public static void install_apk() {
		um.install_apk();
	}
	/**
	 * 网络连通
	 */
	public static void onNetworkConnected(){
		Message netMSG = new Message();
		netMSG.what = MSG_TYPE_NETWORK_CONNECTED;
		getHandler().sendMessage(netMSG);
	}
    
}
