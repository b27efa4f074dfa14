/*
 * Connects the game's MainActivity and native layer to the QuickSDK library. init stores the
 * activity, checks four runtime permissions and registers the SDK callbacks. The login flow runs
 * from login() to the login callback and then to check_login. check_login verifies the uid and
 * token with the game server; on success it shows the floating button and posts the UID to the
 * activity handler. The methods share three kinds of static state: mSdkUserInfo (the stored user),
 * shouldChangeScene (a flag read once by gameLogout) and the role fields cached by
 * submitGameRoleInfo for pay. init must run first, because every other method reaches the activity
 * through instance().
 */
package com.welririx.fantasyTown.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.welririx.fantasyTown.FantasyTown;
import com.welririx.fantasyTown.MainActivity;
import com.welririx.fantasyTown.SwitchUrl;
import com.welririx.fantasyTown.utils.SdkUrlInfoListener;
import com.welririx.fantasyTown.utils.SdkUserInfoTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;

public class SdkApi {

	/**
	 * Passed to Sdk init, both in init and in initQkNotifiers.
	 */
	private static String productCode = "YOUR_PRODUCT_CODE";
	private static String productKey = "YOUR_PRODUCT_KEY"; 

	 /**
	  * Multiplies the yuan amount into the order count in pay; for example rmb = 6 gives a count
	  * of 12000.
	  */
	 private static int moneyRate = 2000;

	private static final String TAG = SdkApi.class.getSimpleName();
	/**
	 * Only updateLocalData writes these role fields, and pay reads them, so before any role submit
	 * they are null or 0.
	 */
	private static String _serverId;
	private static String _serverName;
	private static String _roleID;
	private static String _roleName;
	private static String _partyName;
	private static int _roleLevel;
	private static int _vipLevel;
	private static String _createTime;

	/**
	 * The login callback sets this and resetData clears it. pay and check_login need it non-null,
	 * and the logout callback uses it to choose between reloadGame and gameLogout.
	 */
	private static UserInfo mSdkUserInfo = null;
	/**
	 * Holds for one logout only: sdkLogout and sdkLoginFailed set it, then gameLogout reads it and
	 * puts it back to true.
	 */
	private static boolean shouldChangeScene = true;
	private static boolean isTheFirst = true;

	/**
	 * Copies the role into static fields so pay can rebuild a GameRoleInfo later without being
	 * given the role.
	 */
	private static void updateLocalData(String serverId, String serverName,
			String roleID, String roleName, int roleLevel, int vipLevel,
			String partyName, String createTime) {

		_serverId = serverId;
		_serverName = serverName;
		_roleID = roleID;
		_roleName = roleName;
		_partyName = partyName;
		_roleLevel = roleLevel;
		_vipLevel = vipLevel;
		_createTime = createTime;
	}

	/**
	 * Set by init; until then instance() returns null.
	 */
	private static MainActivity m_instance = null;

	/**
	 * The activity is stored first because every permission check below goes through instance().
	 * SDK setup runs here only when all four permissions are granted; otherwise all four are
	 * requested with request code 1.
	 */
	public static void init(MainActivity activity) {

		m_instance = activity;

		// Checks run in a fixed order, and the first missing permission triggers a request for all
		// four.
		try {
			if (ContextCompat.checkSelfPermission(instance(),
					Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				if (ContextCompat.checkSelfPermission(instance(),
						Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					if (ContextCompat.checkSelfPermission(instance(),
							Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
						if (ContextCompat.checkSelfPermission(instance(),
								Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
							initQkNotifiers();
							Sdk.getInstance().init(instance(), productCode,
									productKey);
						} else {
							// 没有指定权限，向系统申请权限
							ActivityCompat.requestPermissions(
									instance(),
									new String[] {
											Manifest.permission.READ_PHONE_STATE,
											Manifest.permission.WRITE_EXTERNAL_STORAGE,
											Manifest.permission.INTERNET,
											Manifest.permission.ACCESS_WIFI_STATE },
									1);
						}
					} else {
						// 没有指定权限，向系统申请权限
						ActivityCompat
								.requestPermissions(
										instance(),
										new String[] {
												Manifest.permission.READ_PHONE_STATE,
												Manifest.permission.WRITE_EXTERNAL_STORAGE,
												Manifest.permission.INTERNET,
												Manifest.permission.ACCESS_WIFI_STATE },
										1);
					}
				} else {
					// 没有指定权限，向系统申请权限
					ActivityCompat
							.requestPermissions(
									instance(),
									new String[] {
											Manifest.permission.READ_PHONE_STATE,
											Manifest.permission.WRITE_EXTERNAL_STORAGE,
											Manifest.permission.INTERNET,
											Manifest.permission.ACCESS_WIFI_STATE },
									1);

				}

			} else {
				ActivityCompat
						.requestPermissions(
								instance(),
								new String[] {
										Manifest.permission.READ_PHONE_STATE,
										Manifest.permission.WRITE_EXTERNAL_STORAGE,
										Manifest.permission.INTERNET,
										Manifest.permission.ACCESS_WIFI_STATE },
								1);

			}

		} catch (Exception e) {

			// On any exception from the checks, only the phone-state and storage permissions are
			// requested.
			ActivityCompat.requestPermissions(
					instance(),
					new String[] { Manifest.permission.READ_PHONE_STATE,
							Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);
		}

		// 游戏Activity的onCreate方法中调用
		Sdk.getInstance().onCreate(m_instance);
	}

	public static MainActivity instance() {
		return m_instance;
	}
	
	/**
	 * Posts the message code to MainActivity's handler, so it is handled on that handler's thread;
	 * check_login uses the overload below to send the UID.
	 */
	public static void send_to_handler(int what) {
		Message handler_msg = MainActivity.GetHandler().obtainMessage(what);
		MainActivity.GetHandler().sendMessage(handler_msg);
	}

	public static void send_to_handler(int what, Object obj) {
		Message handler_msg = MainActivity.GetHandler().obtainMessage(what, obj);
		MainActivity.GetHandler().sendMessage(handler_msg);
	}
	
	/**
	 * Reported to native code in initSdk.
	 */
	private static int channelId = 75;
	/**
	 * Needs no activity: it reports the channel id to native code, turns off debug mode in
	 * SwitchUrl and locks the SDK to landscape.
	 */
	public static void initSdk() {
		
		//更新cp的渠道id
		FantasyTown.nativeUpdateGenId(channelId);
		SwitchUrl.getInstance().setIsDebug(false);

		QuickSDK.getInstance().setIsLandScape(true);//true为设置锁定屏幕为横屏

	}

	// 初始化回调
	private static void initQkNotifiers() {

		
		// Repeats the permission chain from init, but the notifiers below are registered whatever
		// this check finds.
		if (ContextCompat.checkSelfPermission(instance(),
				Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
			if (ContextCompat.checkSelfPermission(instance(),
					Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				if (ContextCompat.checkSelfPermission(instance(),
						Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
					if (ContextCompat.checkSelfPermission(instance(),
							Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
						Log.i("quick sdk", "productCode");
						Sdk.getInstance().init(instance(), productCode,
								productKey);
					} else {
						// 没有指定权限，向系统申请权限
						ActivityCompat.requestPermissions(
								instance(),
								new String[] {
										Manifest.permission.READ_PHONE_STATE,
										Manifest.permission.WRITE_EXTERNAL_STORAGE,
										Manifest.permission.INTERNET,
										Manifest.permission.ACCESS_WIFI_STATE },
								1);
					}
				} else {
					// 没有指定权限，向系统申请权限
					ActivityCompat
							.requestPermissions(
									instance(),
									new String[] {
											Manifest.permission.READ_PHONE_STATE,
											Manifest.permission.WRITE_EXTERNAL_STORAGE,
											Manifest.permission.INTERNET,
											Manifest.permission.ACCESS_WIFI_STATE },
									1);
				}
			} else {
				// 没有指定权限，向系统申请权限
				ActivityCompat
						.requestPermissions(
								instance(),
								new String[] {
										Manifest.permission.READ_PHONE_STATE,
										Manifest.permission.WRITE_EXTERNAL_STORAGE,
										Manifest.permission.INTERNET,
										Manifest.permission.ACCESS_WIFI_STATE },
								1);

			}

		} else {
			ActivityCompat
					.requestPermissions(
							instance(),
							new String[] {
									Manifest.permission.READ_PHONE_STATE,
									Manifest.permission.WRITE_EXTERNAL_STORAGE,
									Manifest.permission.INTERNET,
									Manifest.permission.ACCESS_WIFI_STATE },
							1);

		}

		
		// 初始化回调
		QuickSDK.getInstance()
				.setInitNotifier(new InitNotifier() {

					// A successful init is only logged.
					public void onSuccess() {
						Log.i("quick sdk", "初始化成功");
					}

					// Shows the failure code in a toast.
					public void onFailed(String code, String msg) {
						Toast.makeText(instance(), "初始化失败:" + code,
								Toast.LENGTH_LONG).show();
						Log.i("quick sdk", "初始化失败");
					}
				})
				.setLoginNotifier(new LoginNotifier() {

					// A null userInfo is ignored. Otherwise the user is stored, the native login
					// button is hidden, and check_login verifies the user with the server; an
					// encoding failure there is only printed.
					public void onSuccess(UserInfo userInfo) {

						if (userInfo != null) {
							Log.i("quick sdk", "登陆成功\n\r"
									+ "UserID:  " + userInfo.getUID() + "\n\r"
									+ "UserName:  " + userInfo.getUserName()
									);
							mSdkUserInfo = userInfo;
							FantasyTown.nativeSetLoginBtnState(false);
							try {
								Log.i("login success", "sdk登录成功");
								check_login();
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
					}

					// Calls login(), which clears the stored user and opens the SDK login again.
					public void onFailed(String code, String msg) {
						Toast.makeText(instance(), "登陆失败",
								Toast.LENGTH_LONG).show();
						Log.i("quick login fail", "sdk登录失败");
						login();
					}

					// shouldChangeScene is normally true here, so gameLogout calls the native
					// logout.
					public void onCancel() {
						Toast.makeText(instance(), "取消登陆",
								Toast.LENGTH_LONG).show();
						gameLogout();
					}

				})
				.setLogoutNotifier(new LogoutNotifier() {

					public void onSuccess() {
						Toast.makeText(instance(),
								"切换账号成功，请手动重启游戏", Toast.LENGTH_LONG)
								.show();
						// sdkLogout and login clear mSdkUserInfo first, so logouts they start go
						// through gameLogout. Only a logout while a user is still stored (one the
						// SDK started) restarts the game.
						if (mSdkUserInfo!=null) {
							reloadGame();
							Log.i("注销", "reloadGame");
						}else {
							gameLogout();
							Log.i("注销", "gameLogout");
						}
					}

					// Only a toast; the stored state is left as it is.
					public void onFailed(String code, String msg) {
						Toast.makeText(instance(), "注销失败",
								Toast.LENGTH_LONG).show();
					}

				})
				.setSwitchAccountNotifier(new SwitchAccountNotifier() {

					public void onSuccess(UserInfo userInfo) {
						// A new user restarts the whole app; a null userInfo returns to login.
						if (userInfo != null) {
							Log.i("切换账号", "reloadGame");
							Toast.makeText(instance(),
									"切换账号成功，请手动重启游戏", Toast.LENGTH_LONG).show();
							reloadGame();
						}else {
							gameLogout();
							Log.i("切换账号", "gameLogout");
						}
					}

					public void onFailed(String code, String msg) {
						Toast.makeText(instance(), "切换账号失败",
								Toast.LENGTH_LONG).show();
					}

					public void onCancel() {
						Toast.makeText(instance(), "取消切换账号",
								Toast.LENGTH_LONG).show();
					}
				}).setPayNotifier(new PayNotifier() {

					// Pay results are not acted on in these callbacks.
					public void onSuccess(String sdkOrderId, String cpOrderId,
							String extrasParams) {
					}

					public void onFailed(String cpOrderId, String code,
							String msg) {
					}

					public void onCancel(String cpOrderId) {
					}
				}).setExitNotifier(new ExitNotifier() {

					// exit() clears the user and destroys the SDK before native code exits the
					// game.
					public void onSuccess() {
						Log.i("退出游戏", "exit");
						exit();
						FantasyTown.nativeExitGame();
					}

					// 以下是渠道无退出框的回调
					public void onFailed(String code, String msg) {
						Toast.makeText(instance(), "退出失败：" + code,
								Toast.LENGTH_LONG).show();
						// Falls back to the activity's own exit dialog.
						m_instance.showExitGameDialog();
					}
				});

	}

	public static void submitExtendData(Map<String, String> paramMap)
			{
		
	}
	
	/**
	 * Caches the role for pay() before reporting it. Below level 2 the role is first reported as
	 * created (true); every submit then reports it with false.
	 */
	public static void submitGameRoleInfo(String serverId,
			String serverName, String roleId, String roleName, int roleLevel,
			int vipLevel, String balance, String partyName, String roleGrade,
			String roleGender, String createTime) throws JSONException {
		// The role is cached before the SDK calls, so pay sees the latest values.
		updateLocalData(serverId, serverName, roleId, roleName, roleLevel,
				vipLevel, partyName, createTime);
		GameRoleInfo gameRole = new GameRoleInfo();
		gameRole.setServerID(serverId);
		gameRole.setServerName(serverName);
		gameRole.setGameRoleName(roleName);
		gameRole.setGameRoleID(roleId);
		// The SDK takes the levels as strings, so the ints are converted by concatenation.
		gameRole.setGameUserLevel(roleLevel + "");
		gameRole.setVipLevel(vipLevel + "");
		gameRole.setGameBalance(balance);
		gameRole.setPartyName(partyName);
		gameRole.setRoleCreateTime(createTime);

		// The game does not track party and profession, so these fields get fixed values.
		gameRole.setPartyId("0");
		gameRole.setGameRoleGender(roleGender);
		gameRole.setGameRolePower(roleGrade);
		gameRole.setPartyRoleId("0");
		gameRole.setPartyRoleName("无");
		gameRole.setProfessionId("0");
		gameRole.setProfession("无");
		gameRole.setFriendlist("无");

		if (roleLevel < 2) {
			User.getInstance().setGameRoleInfo(instance(), gameRole, true);
		}
		User.getInstance().setGameRoleInfo(instance(), gameRole, false);
		Log.i("rola data", "设置角色数据成功");

	}

	/**
	 * A level-up resubmits the full role through submitGameRoleInfo.
	 */
	public static void submitGameRoleLevelUpInfo(String serverId,
			String serverName, String roleId, String roleName, int roleLevel,
			int vipLevel, String balance, String partyName, String roleGrade,
			String roleGender, String createTime) throws JSONException {
		submitGameRoleInfo(serverId, serverName, roleId, roleName, roleLevel,
				vipLevel, balance, partyName, roleGrade, roleGender, createTime);

	}

	/**
	 * The user is cleared first, so a logout callback that arrives during login goes to
	 * gameLogout. The login button is shown again until the login callback hides it.
	 */
	public static void login() {
		resetData();
		User.getInstance().login(instance());
		FantasyTown.nativeSetLoginBtnState(true);
	}
	
	

	/**
	 * Called from the exit callback.
	 */
	public static void exit() {
		resetData();
		Sdk.getInstance().onDestroy(instance());
	}

	private static void resetData() {
		mSdkUserInfo = null;
	}

	/**
	 * Passing false makes the later gameLogout skip the native logout.
	 */
	public static void logout() {
		sdkLogout(false);
	}

	/**
	 * Clears the user before the SDK logout, so the logout callback takes the gameLogout branch
	 * and uses the flag set here.
	 */
	private static void sdkLogout(boolean change) {
		resetData();
		shouldChangeScene = change;
		User.getInstance().logout(instance());
		FantasyTown.nativeSetLoginBtnState(true);
	}

	/**
	 * Same state changes as sdkLogout, without calling the SDK.
	 */
	private static void sdkLoginFailed(boolean change) {
		resetData();
		shouldChangeScene = change;
		FantasyTown.nativeSetLoginBtnState(true);
	}

	/**
	 * Trace: logout() → sdkLogout(false) → SDK logout → callback finds no user → gameLogout skips
	 * nativeLogout and resets the flag to true.
	 */
	private static void gameLogout() {
		resetData();
		if (shouldChangeScene)
			FantasyTown.nativeLogout();
		shouldChangeScene = true;
	}

	/**
	 * With no stored user it shows a toast and calls sdkLogout(true), so the native logout
	 * follows. Otherwise it sends the order with the cached role; the game balance is set to
	 * orginalPrice.
	 */
	public static void pay(String cpOrderId, String ext_info,
			String productName, String productId, String orginalPrice, int rmb) {

		if (mSdkUserInfo == null) {
			Toast.makeText(instance(), "数据异常，请重新登录", Toast.LENGTH_LONG)
					.show();
			sdkLogout(true);
		} else {

			String uidString = instance().getUserGameID(mSdkUserInfo.getUID());
			// The game's id for the SDK user is appended after a pipe; for example "abc" with id
			// "123" becomes "abc|123".
			ext_info = ext_info + "|" + uidString;
			Log.i("quick pay ext_info ", ext_info);
			Log.i("quick pay productId ", productId);
			Log.i("quick pay orginalPrice ", orginalPrice);
			Log.i("quick pay rmb ", String.valueOf(rmb));

			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(_serverId);
			gameRoleInfo.setServerName(_serverName);
			gameRoleInfo.setGameRoleName(_roleName);
			gameRoleInfo.setGameRoleID(_roleID);
			gameRoleInfo.setGameUserLevel(String.valueOf(_roleLevel));
			gameRoleInfo.setVipLevel(String.valueOf(_vipLevel));
			gameRoleInfo.setGameBalance(orginalPrice);
			gameRoleInfo.setPartyName(_partyName);
			gameRoleInfo.setRoleCreateTime(_createTime);

			OrderInfo orderInfo = new OrderInfo();
			orderInfo.setCpOrderID(cpOrderId);
			orderInfo.setGoodsName(productName);// 商品名称
			orderInfo.setCount(moneyRate * rmb);// 这里已经乘以人民币元宝的比例
			orderInfo.setAmount(rmb);// 充值的人民币价格
			orderInfo.setGoodsID(productId);
			orderInfo.setExtrasParams(ext_info);
			Payment.getInstance().pay(instance(), orderInfo, gameRoleInfo);
		}
	}

	/**
	 * Called once the server accepts the login.
	 */
	public static void createFloatBtn() {
		Sdk.getInstance().onResume(instance()); // 显示悬浮按钮 参数为当前应用Activity对象
	}

	public static void destroyFloatBtn() {
		Sdk.getInstance().onPause(instance()); // 隐藏悬浮按钮 参数为当前应用Activity对象
	}

	/**
	 * The uid and token are UTF-8 URL-encoded and sent as query parameters to the token-check
	 * address. The server's answer decides between finishing the login and logging out.
	 */
	private static void check_login() throws UnsupportedEncodingException {
		if (mSdkUserInfo == null) {
			Toast.makeText(instance(), "数据异常，请重新登录", Toast.LENGTH_LONG)
					.show();
		} else {

			SdkUserInfoTask mUserInfoTask = SdkUserInfoTask.newInstance();
			String uid = URLEncoder.encode(mSdkUserInfo.getUID(), "utf-8");
			String token = URLEncoder.encode(mSdkUserInfo.getToken(), "utf-8");
			String url = SdkConfig.VALID_TOKEN_ADDR +
				"?uid=" + uid + "&token=" + token;
			mUserInfoTask.doUrlRequest(instance(), url,
					new SdkUrlInfoListener() {
						@Override
						public void onGotUrlInfo(String urlInfo) {
							// Only an exact "0" counts as a valid login.
							if (urlInfo.equals("0")) {

								createFloatBtn();
								// 登录成功消息
								send_to_handler(FantasyTown.MSG_TYPE_GET_UID,
										String.valueOf(mSdkUserInfo.getUID()));
								Log.i("login success", "CP服务器登录成功");

							} else {
								// The logout callback then finds no user, calls gameLogout, and
								// the native logout runs.
								sdkLogout(true);
								Log.i("login fail",
										"从CP应用服务器获取用户信息失败");
							}
						}
					});
		}

	}

	/**
	 * Always returns true. Both branches end in the SDK exit, which fires the exit callback.
	 */
	public static boolean quit() {
		if (QuickSDK.getInstance().isShowExitDialog()) {
			// 有退出框时调用游戏的退出接口
			Sdk.getInstance().exit(instance());
		} else {
			// 没有提供退出框的,游戏自行添加退出界面
			new AlertDialog.Builder(instance()).setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Sdk.getInstance().exit(instance());
						}
					}).setNegativeButton("取消", null).show();
		}

		return true;
	}

	public static void antiAddictionHandler() {
		
	}

	/**
	 * These forwarders pass the stored activity, so they rely on init having run.
	 */
	public static void onStart() {
		Sdk.getInstance().onStart(instance());// 游戏Activity的onStart方法中调用
	}

	public static void onStop() {
		Sdk.getInstance().onStop(instance());// 游戏Activity的onStop方法中调用
	}

	public static void onRestart() {
		Sdk.getInstance().onRestart(instance());// 游戏Activity的onRestart方法中调用
	}

	public static void onNewIntent(Intent intent) {
		Sdk.getInstance().onNewIntent(intent);// 游戏Activity的onNewIntent方法中调用
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 游戏Activity的onActivityResult方法中调用
		Sdk.getInstance().onActivityResult(instance(), requestCode, resultCode, data);
	}

	/**
	 * clickInfo is ignored; any click starts login.
	 */
	public static void clickLoginBtn(int clickInfo) {
		login();
	}

	/**
	 * Schedules a fresh MainActivity start 25 ms ahead with an RTC alarm, then finishes the
	 * activity and ends the process, so the game restarts with its statics reset. The application
	 * context is used because the activity is closing, and FLAG_CANCEL_CURRENT with request id 0
	 * replaces any earlier pending restart.
	 */
	@SuppressLint("InlinedApi")
	private static void reloadGame() {
		Intent mStartActivity = new Intent(instance(),
				MainActivity.class);
		mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TASK);
		int mPendingIntentId = 0;
		PendingIntent mPendingIntent = PendingIntent.getActivity(
				YourApplication.getInstance().getBaseContext(), mPendingIntentId,
				mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT
						| PendingIntent.FLAG_IMMUTABLE);
		AlarmManager mgr = (AlarmManager) YourApplication.getInstance()
				.getBaseContext().getSystemService(Context.ALARM_SERVICE);
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 25,
				mPendingIntent);
		instance().finish();
		System.exit(0);
	}

	
	/**
	 * Asks native code to show the login view.
	 */
	public static void onNetworkConnected() {
		Log.e(TAG, "onNetworkConnected, show login ui...");
		FantasyTown.startLoginViewMSG();
	}
	
	
}
