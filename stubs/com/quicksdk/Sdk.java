// Stand-in for the QuickSDK channel SDK (not served by any registry): only what newSdk calls.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

/** Initialisation and the activity's lifecycle; the lifecycle calls are only logged. */
public class Sdk {
	private static final String TAG = "Sdk";
	private static final Sdk instance = new Sdk();
	boolean initialized;

	public static Sdk getInstance() { return instance; }

	public void init(Activity activity, String productCode, String productKey) {
		initialized = !TextUtils.isEmpty(productCode) && !TextUtils.isEmpty(productKey);
		if (initialized) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		} else {
			QuickSDK.getInstance().getInitNotifier().onFailed("product code or key missing", "");
		}
	}

	public void onCreate(Activity activity) { Log.d(TAG, "onCreate"); }
	public void onStart(Activity activity) { Log.d(TAG, "onStart"); }
	public void onResume(Activity activity) { Log.d(TAG, "onResume"); }
	public void onPause(Activity activity) { Log.d(TAG, "onPause"); }
	public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
	public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult");
	}
}
