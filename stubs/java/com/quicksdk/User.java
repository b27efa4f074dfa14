/*
 * Stand-in for QuickSDK's user service (sign-in, not rebuilt). login opens no screen: the channel's
 * result arrives through the kept LoginNotifier. logout answers the LogoutNotifier with success.
 * Each role submit is kept, with its creation flag, so it can be read back.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;

import java.util.ArrayList;
import java.util.List;

public class User {
	private static final User instance = new User();
	private final List<GameRoleInfo> roleInfos = new ArrayList<GameRoleInfo>();
	private final List<Boolean> createRoles = new ArrayList<Boolean>();

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
	}

	public void logout(Activity activity) {
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		roleInfos.add(roleInfo);
		createRoles.add(isCreateRole);
	}

	public List<GameRoleInfo> getRoleInfos() {
		return roleInfos;
	}

	public List<Boolean> getCreateRoles() {
		return createRoles;
	}
}
