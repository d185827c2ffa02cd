/*
 * Concrete channel adapters extend this class. init records the host activity, makes this instance
 * the one JniAssistant routes Lua requests to, then returns the subclass's initSDK result. The
 * abstract callbacks match those AppActivity forwards.
 */
package com.priteria.integration.sdk;

import android.content.Intent;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base of the channel adapters: takes the game's requests from JniAssistant and the activity's lifecycle.
 */
public abstract class SdkDelegate {
	protected Cocos2dxActivity mActivity;

	public boolean init(Cocos2dxActivity activity) {
		mActivity = activity;
		// The field is static, so a later init replaces any earlier delegate for every Lua call.
		JniAssistant.sDelegate = this;
		return initSDK();
	}

	protected abstract boolean initSDK();

	public abstract void execute(String action, Map<String, String> parameters);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onDestroy();
}
