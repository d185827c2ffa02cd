// Stand-in for the QuickSDK channel SDK (not served by any registry): only what newSdk calls.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Signs a guest in once the SDK is initialised, and takes the game's role. */
public class User {
	private static final String TAG = "User";
	private static final User instance = new User();
	UserInfo userInfo;

	public static User getInstance() { return instance; }

	public void login(Activity activity) {
		if (!Sdk.getInstance().initialized) {
			QuickSDK.getInstance().getLoginNotifier().onFailed("SDK not initialised", "");
			return;
		}
		userInfo = new UserInfo(UUID.randomUUID().toString(), "guest", UUID.randomUUID().toString());
		QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreateRole) {
		Log.d(TAG, "role: server " + role.getServerID() + ", id " + role.getGameRoleID() + ", name "
				+ role.getGameRoleName() + ", level " + role.getGameUserLevel() + ", new " + isCreateRole);
	}
}
