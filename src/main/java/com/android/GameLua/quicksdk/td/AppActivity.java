/*
 * Hosts the game and relays every Android lifecycle callback to one SdkDelegate made in onCreate.
 * Calling init on that delegate also registers it with JniAssistant, so Lua requests reach it from
 * then on.
 */
package com.android.GameLua.quicksdk.td;

import android.content.Intent;
import android.os.Bundle;

import com.priteria.integration.extra.newSdk;
import com.priteria.integration.sdk.SdkDelegate;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The activity Android launches: it starts the channel adapter and hands it the lifecycle.
 */
public class AppActivity extends Cocos2dxActivity {
	private SdkDelegate sdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk = new newSdk();
		// init must finish before Lua calls JniAssistant.channelExecute, because that method reads
		// the static delegate that init stores; without it the call throws a NullPointerException.
		sdk.init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		sdk.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk.onResume();
	}

	@Override
	protected void onPause() {
		// On the way down the delegate is told before the superclass, the reverse of onCreate,
		// onStart and onResume, so it still sees the activity before it stops.
		sdk.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		sdk.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		sdk.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
