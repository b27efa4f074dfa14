/*
 * Drives login, logout, account switch, payment and role reports from both sides, FantasyTown's
 * static calls for the game and QuickSDK's notifiers for the channel. It then checks the native
 * calls, toasts, orders, roles and restart alarms that follow. Before each test the game is
 * launched, its queued messages run, and natives, roles and orders emptied, so every list
 * assertion counts only that test's calls.
 */
package com.welririx.fantasyTown;

import static android.os.Looper.getMainLooper;
import static com.welririx.fantasyTown.TestHelper.exits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import gameserver.LoginCheckServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 3 to 8 of JOBS.md: what the game and the QuickSDK channel send through SdkApi. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
	private final List<String> natives = Start.natives;

	@BeforeClass
	public static void startLoginCheckServer() throws Exception {
		// Started once before any test here, so the login checks have a server to answer them.
		LoginCheckServer.startOnce();
	}

	@Before
	public void launch() throws Exception {
		Start.launch();
		// Queued launch messages run before the clear, so calls made by the launch are not
		// counted.
		shadowOf(getMainLooper()).idle();
		natives.clear();
		User.getInstance().getRoleInfos().clear();
		User.getInstance().getCreateRoles().clear();
		Payment.getInstance().getOrders().clear();
		Payment.getInstance().getRoles().clear();
	}

	private static void loginAs(String uid, String token) {
		// The channel reports a successful login with this uid and token.
		QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo(uid, "玩家", token));
	}

	/**
	 * Eleven fields in the order the game sends them; index 2 is the level, 3 the role name and 6
	 * the vip level, as the role and payment tests read back.
	 */
	private static String[] role(String level) {
		return new String[] { "s1", "r1", level, "剑客", "一区", "100", "3", "无", "999", "1", "1700000000" };
	}

	private static boolean restartScheduled() {
		AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE);
		// A scheduled alarm is how these tests see a restart.
		return shadowOf(alarms).getNextScheduledAlarm() != null;
	}

	@Test
	public void loginIsCheckedByTheGameServer() throws Exception {
		// Opening the login view, clicking login and a network reconnect each enable the login
		// button once.
		FantasyTown.startLoginViewMSG();
		FantasyTown.clickLoginBtn(1);
		FantasyTown.onNetworkConnected();
		shadowOf(getMainLooper()).idle();
		assertEquals(Collections.nCopies(3, "nativeSetLoginBtnState(true)"), natives);
		natives.clear();
		// With token-1 the server check passes: the button is disabled, and the game gets 3_abc,
		// the uid lowercased after 3_, along with the original AbC.
		loginAs("AbC", "token-1");
		Start.idleUntil(() -> natives.size() == 2);
		assertEquals(Arrays.asList("nativeSetLoginBtnState(false)", "nativeLoginSuccess(\"3_abc\", \"AbC\")"), natives);

		natives.clear();
		// An empty token fails the check, so the game is logged out and the button enabled again.
		loginAs("AbC", "");
		Start.idleUntil(() -> natives.size() == 3);
		assertEquals(Arrays.asList("nativeSetLoginBtnState(false)", "nativeLogout()", "nativeSetLoginBtnState(true)"),
				natives);
	}

	@Test
	public void failedLoginRetriesAndCancelledLoginLogsOut() {
		// A failed login toasts and enables the button; a cancelled one toasts and logs the game
		// out.
		QuickSDK.getInstance().getLoginNotifier().onFailed("-1", "network");
		assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertEquals("取消登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("nativeSetLoginBtnState(true)", "nativeLogout()"), natives);
	}

	@Test
	public void uidFromTheGameLogsInUnlessEmpty() {
		// An empty uid only toasts a failure; a real one logs in at once in the same 3_abc form,
		// with no button change first.
		FantasyTown.getSDKUID("");
		shadowOf(getMainLooper()).idle();
		assertEquals("登陆失败", ShadowToast.getTextOfLatestToast());
		FantasyTown.getSDKUID("AbC");
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("nativeLoginSuccess(\"3_abc\", \"AbC\")"), natives);
	}

	@Test
	public void gameLogoutSkipsTheSceneChangeOnce() {
		// A logout from the game only enables the button, and the channel's cancel that follows
		// still logs the game out.
		FantasyTown.logoutMSG();
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList("nativeSetLoginBtnState(true)"), natives);
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		assertEquals(Arrays.asList("nativeSetLoginBtnState(true)", "nativeLogout()"), natives);
	}

	@Test
	public void sdkLogoutWithAUserStoredRestartsTheGame() {
		loginAs("AbC", "token-1");
		// With a user stored, the channel's logout exits and schedules a restart.
		assertTrue(exits(() -> QuickSDK.getInstance().getLogoutNotifier().onSuccess()));
		assertTrue(restartScheduled());
	}

	@Test
	public void switchAccountRestartsForANewUserOnly() {
		// Switching to no user only logs the game out; switching to a new user toasts, exits and
		// schedules a restart.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(null);
		assertEquals(Arrays.asList("nativeLogout()"), natives);
		assertTrue(exits(() -> QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("XyZ", "玩家", "t"))));
		assertEquals("切换账号成功，请手动重启游戏", ShadowToast.getTextOfLatestToast());
		assertTrue(restartScheduled());
	}

	@Test
	public void payNeedsAUserAndSendsOneOrder() throws Exception {
		// Buying without a login toasts a data error, logs out, enables the button and sends no
		// order.
		FantasyTown.buyIgnotMSG("bill-1", "ext", "元宝", "p6", "6.00", 6);
		shadowOf(getMainLooper()).idle();
		assertTrue(ShadowToast.showedToast("数据异常，请重新登录"));
		assertEquals(Arrays.asList("nativeLogout()", "nativeSetLoginBtnState(true)"), natives);
		assertTrue(Payment.getInstance().getOrders().isEmpty());

		loginAs("AbC", "token-1");
		FantasyTown.sendPlayerMSG(role("15"));
		// After a login and a role report, exactly one order goes out, carrying bill-2, amount 6,
		// count 12000, and the extras ext joined to 3_abc by a bar, with the reported role
		// attached.
		FantasyTown.buyIgnotMSG("bill-2", "ext", "元宝", "p6", "6.00", 6);
		shadowOf(getMainLooper()).idle();
		assertEquals(1, Payment.getInstance().getOrders().size());
		OrderInfo order = Payment.getInstance().getOrders().get(0);
		assertEquals("bill-2", order.getCpOrderID());
		assertEquals(12000, order.getCount());
		assertEquals(6, order.getAmount(), 0);
		assertEquals("ext|3_abc", order.getExtrasParams());
		assertEquals("剑客", Payment.getInstance().getRoles().get(0).getGameRoleName());
	}

	@Test
	public void roleIsReportedCreatedOnlyBelowLevelTwo() {
		// Only level 1 reports a created role; level 2 and the unreadable level x do not, and the
		// stored role infos keep the level and vip values from their arrays.
		FantasyTown.sendPlayerMSG(role("1"));
		FantasyTown.sendPlayerLevelUpMSG(role("2"));
		FantasyTown.sendPlayerMSG(role("x"));
		shadowOf(getMainLooper()).idle();
		assertEquals(Arrays.asList(true, false, false), User.getInstance().getCreateRoles());
		assertEquals("2", User.getInstance().getRoleInfos().get(2).getGameUserLevel());
		assertEquals("3", User.getInstance().getRoleInfos().get(2).getVipLevel());
	}
}
