/*
 * Robolectric tests that start the game through Start, drive it with FantasyTown's static calls,
 * and check what reaches the native side in the Start.natives record. They also check toasts,
 * dialogs, started services and activities, alarms and files. Work finished off the main thread is
 * awaited with Start.idleUntil and a condition; main-thread messages already queued are run with
 * the main looper's idle().
 */
package com.welririx.fantasyTown;

import static android.os.Looper.getMainLooper;
import static com.welririx.fantasyTown.TestHelper.dialogMessage;
import static com.welririx.fantasyTown.TestHelper.exits;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.PowerManager;
import android.text.format.Time;
import android.view.KeyEvent;

import com.example.hellojni.ElfUtil;
import com.example.hellojni.SoCrc32AsyncTask;
import com.example.hellojni.UpdateHelper;
import com.quicksdk.QuickSDK;
import com.selnoren.mhxj.czgm.R;
import com.sun.net.httpserver.HttpServer;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.CRC32;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 2 and 9 to 17 of JOBS.md, each through MainActivity as the program joins it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void clearNatives() {
		// The record is a static list shared by every test, so it is emptied before each one to
		// keep exact-list assertions to that test's calls.
		Start.natives.clear();
	}

	/**
	 * True when any line logged under tag begins with start.
	 */
	private static boolean logged(String tag, String start) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(start));
	}

	@Test
	public void startLoadsTheGameAndUnpacksItsData() throws Exception {
		new Start().run();
		// containsAll rather than equals, because a full start may make other native calls as
		// well.
		assertTrue(Start.natives.containsAll(Arrays.asList("nativeUpdateGenId(75)", "nativeCopyFinish(100)")));
		// The next service started must be FantasyTownService, and QuickSDK must have an exit
		// notifier set.
		assertEquals(FantasyTownService.class.getName(),
				shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertNotNull(QuickSDK.getInstance().getExitNotifier());
		assertTrue(new File(Start.storage(), "res/version.txt").isFile());
	}

	@Test
	public void sdkInitUnpacksOncePerVersion() throws Exception {
		Start.launch();
		FantasyTown.startSDKInitMSG();
		// The unpack ends off the main thread, so the test waits for the call reporting 100.
		Start.idleUntil(() -> Start.natives.contains("nativeCopyFinish(100)"));
		String version = "nativeGetVersion(\"1.0\", 1, \"com.selnoren.mhxj.czgm\")";
		// First run of this version: the version report, copy progress 0, the gen id, then 1 and
		// 100, along with a toast about the first unpack.
		assertEquals(Arrays.asList(version, "nativeCopyFinish(0)", "nativeUpdateGenId(75)",
				"nativeCopyFinish(1)", "nativeCopyFinish(100)"), Start.natives);
		assertEquals("第一次进入游戏需要对资源包进行解压，请您耐心等待！", ShadowToast.getTextOfLatestToast());
		Start.natives.clear();
		// A second init of the same version skips the copy: only the version, the gen id and the
		// finish at 100 appear.
		FantasyTown.startSDKInitMSG();
		Start.idleUntil(() -> Start.natives.contains("nativeCopyFinish(100)"));
		assertEquals(Arrays.asList(version, "nativeUpdateGenId(75)", "nativeCopyFinish(100)"), Start.natives);
	}

	@Test
	public void sdkInitTellsWhatTheDeviceLacks() throws Exception {
		Start.launch();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network, init stops at a dialog and makes no native call.
		shadowOf(cm).setActiveNetworkInfo(null);
		FantasyTown.startSDKInitMSG();
		shadowOf(getMainLooper()).idle();
		assertEquals("没有网络连接，请检查网络后再运行游戏", dialogMessage());
		assertEquals(Collections.emptyList(), Start.natives);

		shadowOf(cm).setActiveNetworkInfo(network);
		// An empty file sitting where the storage folder should be makes the unpack fail, and the
		// unzip-failed dialog appears.
		Start.storage().getParentFile().mkdirs();
		Files.write(Start.storage().toPath(), new byte[0]);
		FantasyTown.startSDKInitMSG();
		Start.idleUntil(() -> dialogMessage().equals("资源解压失败，请重新启动游戏"));
		// The file is removed and the record emptied so the next cases start clean.
		Files.delete(Start.storage().toPath());
		Start.natives.clear();

		// Only 100 available blocks, so getSDFreeSize comes out tiny and init shows the
		// not-enough-space dialog.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 100, 100);
		FantasyTown.startSDKInitMSG();
		Start.idleUntil(() -> dialogMessage().equals("储存卡内没有足够的容量，请释放容量后再运行游戏"));

		// With the media removed, init shows the no-SD-card dialog, and neither this case nor the
		// space case ever reports copy progress 1.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		FantasyTown.startSDKInitMSG();
		shadowOf(getMainLooper()).idle();
		assertEquals("没有SD卡，请安装SD卡后再运行游戏", dialogMessage());
		assertFalse(Start.natives.contains("nativeCopyFinish(1)"));
	}

	@Test
	public void missingPermissionIsRequestedAndOnlyAGrantReruns() throws Exception {
		MainActivity activity = Start.launch();
		// Denying one permission makes init ask for permissions with request code 1.
		shadowOf(app).denyPermissions(Manifest.permission.ACCESS_WIFI_STATE);
		FantasyTown.startSDKInitMSG();
		shadowOf(getMainLooper()).idle();
		assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		int denied = PackageManager.PERMISSION_DENIED;
		// An empty result and a result with one denial both leave the record at two calls, so
		// neither reruns init.
		activity.onRequestPermissionsResult(1, asked, new int[0]);
		activity.onRequestPermissionsResult(1, asked, new int[] { 0, 0, 0, denied });
		assertEquals(2, Start.natives.size());

		// Init reruns to the finished copy only once the permission is really granted and all four
		// results are 0 (granted).
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE);
		activity.onRequestPermissionsResult(1, asked, new int[] { 0, 0, 0, 0 });
		Start.idleUntil(() -> Start.natives.contains("nativeCopyFinish(100)"));
	}

	@Test
	public void analyticsEventGoesToUmeng() throws Exception {
		Start.launch();
		UMConfigure.setLogEnabled(true);
		// An event with a label must not produce MobclickAgent's empty-label log line; the event
		// with an empty label must.
		FantasyTown.onEventMSG("boss_kill", "dragon");
		shadowOf(getMainLooper()).idle();
		assertFalse(logged("MobclickAgent", "label is null or empty"));
		FantasyTown.onEventMSG("shop_open", "");
		shadowOf(getMainLooper()).idle();
		assertTrue(logged("MobclickAgent", "label is null or empty"));
	}

	@Test
	public void clipboardTextGoesToTheGame() throws Exception {
		Start.launch();
		// With nothing on the clipboard, the game gets an empty string.
		FantasyTown.getClipStr();
		shadowOf(getMainLooper()).idle();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("gift", "GIFT-2026"));
		FantasyTown.getClipStr();
		shadowOf(getMainLooper()).idle();
		// An intent clip reaches the game as the intent's uri text shown in the expected list.
		clipboard.setPrimaryClip(ClipData.newIntent("gift", new Intent(Intent.ACTION_VIEW, Uri.parse("http://gift.example/2026"))));
		FantasyTown.getClipStr();
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("nativeGetClipStr(\"\")", "nativeGetClipStr(\"GIFT-2026\")",
				"nativeGetClipStr(\"intent://gift.example/2026#Intent;scheme=http;end\")"), Start.natives);
	}

	@Test
	public void downloadedPackageIsUnzippedIntoStorage() throws Exception {
		new Start().run();
		// A zip holding patch/new.txt with "new" must unpack under Start.storage() and end with
		// nativeUnZipDataFinish.
		File zip = TestHelper.zip(new File(app.getCacheDir(), "patch.zip"), "patch/new.txt", "new");
		FantasyTown.startToUnzip(zip.getPath());
		Start.idleUntil(() -> Start.natives.contains("nativeUnZipDataFinish()"));
		assertEquals("new", new String(Files.readAllBytes(new File(Start.storage(), "patch/new.txt").toPath())));

		// A zip path with no file only logs under the FantasyTown tag.
		FantasyTown.startToUnzip(new File(app.getCacheDir(), "none.zip").getPath());
		shadowOf(getMainLooper()).idle();
		assertTrue(logged("FantasyTown", "文件不存在:"));
	}

	@Test
	public void soUpdateIsCopiedRecordedAndLoadedOnTheNextStart() throws Exception {
		Start.launch();
		String url = "http://cdn.example/1a2b3c4d_libgame.so";
		// A so url needs an update and leaves the crc from its name for ElfUtil; a db url and null
		// need none.
		assertTrue(FantasyTown.isSoOrDbNeedUpdated(url, "/sdcard/"));
		assertEquals("1a2b3c4d", ElfUtil.getCrc32FromUrl());
		assertFalse(FantasyTown.isSoOrDbNeedUpdated("http://cdn.example/mhzc.db", "/sdcard/"));
		assertFalse(FantasyTown.isSoOrDbNeedUpdated(null, "/sdcard/"));
		// data.zip is among the assets; none.zip is not.
		assertTrue(UpdateHelper.hasAssetsFile("data.zip"));
		assertFalse(UpdateHelper.hasAssetsFile("none.zip"));

		File dir = new File(app.getCacheDir(), "so");
		dir.mkdirs();
		// The real libgame.so from java.library.path is copied into a cache folder to stand as the
		// downloaded so.
		byte[] so = Files.readAllBytes(Paths.get(System.getProperty("java.library.path"), "libgame.so"));
		Files.write(new File(dir, "libgame.so").toPath(), so);
		// The url's crc 1a2b3c4d does not match the file, so onSoUpdated records no path to load
		// and running the main looper does not exit.
		FantasyTown.isSoOrDbNeedUpdated(url, "/sdcard/");
		FantasyTown.onSoUpdated(dir.getPath() + "/");
		assertNull(ElfUtil.readSoPathToLoad());
		assertFalse(exits(() -> shadowOf(getMainLooper()).idle()));
		CRC32 crc = new CRC32();
		crc.update(so);
		// This time the url names the file's own crc in hex, so onSoUpdated copies the file into
		// the app's libs folder, and SoCrc32AsyncTask gives that copy the same crc.
		FantasyTown.isSoOrDbNeedUpdated("http://cdn.example/" + Long.toHexString(crc.getValue()) + "_libgame.so", "/sdcard/");
		FantasyTown.onSoUpdated(dir.getPath() + "/");
		File copy = new File(app.getDir("libs", Context.MODE_PRIVATE), "libgame.so");
		assertArrayEquals(so, Files.readAllBytes(copy.toPath()));
		assertEquals(Long.toHexString(crc.getValue()), new SoCrc32AsyncTask().execute(copy.getPath()).get());

		// Running the queued messages now exits and leaves an alarm scheduled, the same sign of a
		// restart that SdkJobsTest checks.
		assertTrue(exits(() -> shadowOf(getMainLooper()).idle()));
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
		// After the next launch the copied so appears in /proc/self/maps, so it is mapped into the
		// process.
		Start.launch();
		assertTrue(Files.readAllLines(Paths.get("/proc/self/maps")).stream().anyMatch(l -> l.endsWith(copy.getPath())));

		// The reload alert's negative button exits, and the game has been sent nativeExitGame.
		UpdateHelper.getInstance().showReloadAlert();
		AlertDialog reload = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exits(() -> {
			reload.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(getMainLooper()).idle();
		}));
		assertTrue(Start.natives.contains("nativeExitGame()"));
	}

	@Test
	public void fullPackageIsDownloadedAndHandedToTheInstaller() throws Exception {
		MainActivity activity = Start.launch();
		byte[] apk = "full package".getBytes();
		// Port 0 gives a free loopback port; every path answers with the 12 bytes of apk.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, apk.length);
			exchange.getResponseBody().write(apk);
			exchange.close();
		});
		server.start();
		try {
			FantasyTown.onFullPackageUpdated("http://127.0.0.1:" + server.getAddress().getPort() + "/mhxj.apk");
			// The download runs off the main thread; the wait ends once the installer activity has
			// been started.
			Start.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		} finally {
			server.stop(0);
		}
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		// The dialog reached 100, and install_apk dismissed it.
		assertEquals(100, dialog.getProgress());
		assertFalse(dialog.isShowing());
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer's file uri points at exactly the bytes the server sent.
		assertArrayEquals(apk, Files.readAllBytes(Paths.get(install.getData().getPath())));

		// No server answers on port 1, so the download fails; the failure is only logged and the
		// activity is not finishing.
		FantasyTown.onFullPackageUpdated("http://127.0.0.1:1/mhxj.apk");
		Start.idleUntil(() -> logged("UpdateManager", "全包下载失败"));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void umengUpdateAnswersDriveItsDialogs() throws Exception {
		MainActivity activity = Start.launch();
		File apk = new File(app.getCacheDir(), "update.apk");
		// After a returned update, button code 5 opens a progress dialog.
		UmengUpdateAgent.getUpdateListener().onUpdateReturned(0, new UpdateResponse(apk.getPath()));
		UmengUpdateAgent.getDialogListener().onClick(5);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// A download progress of 40 reaches the dialog unchanged.
		UmengUpdateAgent.getDownloadListener().OnDownloadUpdate(40);
		assertEquals(40, progress.getProgress());
		Files.write(apk.toPath(), new byte[] { 1 });
		// When the download ends with the file present, the player is told to install the new
		// version.
		UmengUpdateAgent.getDownloadListener().OnDownloadEnd(0, apk.getPath());
		assertEquals("请安装新版本之后再运行游戏", dialogMessage());
		// With the dialogs reset, code 5 shows the same install message again.
		ShadowDialog.reset();
		UmengUpdateAgent.getDialogListener().onClick(5);
		assertEquals("请安装新版本之后再运行游戏", dialogMessage());

		// Code 7 shows the ignore toast; code 6 sends nativeExitGame and finishes the activity.
		UmengUpdateAgent.getDialogListener().onClick(7);
		assertEquals("忽略更新", ShadowToast.getTextOfLatestToast());
		UmengUpdateAgent.getDialogListener().onClick(6);
		assertTrue(Start.natives.contains("nativeExitGame()"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pushEntryOfNowBecomesANotification() throws Exception {
		ServiceController<FantasyTownService> controller = Robolectric.buildService(FantasyTownService.class).create();
		FantasyTownService service = controller.get();
		Time now = new Time();
		now.setToNow();
		// Milliseconds to the next noon: (36 - hour) % 24 hours, less the minutes and seconds
		// already past. At 09:30:00 this is 3 * 3600 - 1800 = 9000 s.
		long toNoon = ((36 - now.hour) % 24 * 3600 - now.minute * 60 - now.second) * 1000L;
		ShadowSystemClock.advanceBy(Duration.ofMillis(toNoon));
		// With the clock at noon, message 100 to the service produces notification 1, titled with
		// the app name, whose tap opens MainActivity.
		service.handler.sendEmptyMessage(100);
		shadowOf(getMainLooper()).idle();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(nm).getNotification(1);
		assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("午间活动开始了，快来领取体力吧！", notification.extras.getString(Notification.EXTRA_TEXT));
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

		// After destroy, with more than a second of waiting on each side of a main-looper run, no
		// message 100 may still be queued.
		controller.destroy();
		Thread.sleep(1200);
		shadowOf(getMainLooper()).idle();
		Thread.sleep(1200);
		assertFalse(service.handler.hasMessages(100));
	}

	@Test
	public void backKeyAsksAndExitsThroughQuickSdk() throws Exception {
		MainActivity activity = Start.launch();
		// Back is consumed and opens a confirm dialog; its positive button sends nativeExitGame
		// and nothing else.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出游戏?", dialogMessage());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("nativeExitGame()"), Start.natives);

		// A failed QuickSDK exit shows a toast with the code and asks again with
		// CONFIRM_EXIT_GAME.
		QuickSDK.getInstance().getExitNotifier().onFailed("2", "no exit");
		assertEquals("退出失败：2", ShadowToast.getTextOfLatestToast());
		assertEquals(app.getString(R.string.CONFIRM_EXIT_GAME), dialogMessage());
	}

	@Test
	public void wakeLockIsHeldWhileResumed() throws Exception {
		Start.launch();
		// A second activity, fully set up, holds the latest wake lock.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		controller.pause();
		assertFalse(lock.isHeld());
		// The lock is released on pause and held again after any path back to resume, here through
		// stop, restart and a new intent.
		controller.resume().pause().stop().restart().start().newIntent(new Intent()).resume();
		assertTrue(lock.isHeld());
		controller.pause().stop().destroy();
	}
}
