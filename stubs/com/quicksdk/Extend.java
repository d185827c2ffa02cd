// Stand-in for the QuickSDK channel SDK (not served by any registry): only what newSdk calls.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;

import java.util.Collections;

import org.json.JSONObject;

/** Channel extras: of the optional functions, only the real-name query (105) is supported. */
public class Extend {
	private static final int CHANNEL_TYPE = 999;
	private static final int REAL_NAME = 105;
	private static final Extend instance = new Extend();

	public static Extend getInstance() { return instance; }

	public int getChannelType() { return CHANNEL_TYPE; }

	public boolean isFunctionSupported(int functionType) { return functionType == REAL_NAME; }

	public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
		UserInfo userInfo = User.getInstance().userInfo;
		if (functionType == REAL_NAME && userInfo != null) {
			callBack.onSuccess(new JSONObject(Collections.singletonMap("uid", userInfo.getUID())));
		} else {
			callBack.onFailed("function " + functionType + " unavailable");
		}
	}
}
