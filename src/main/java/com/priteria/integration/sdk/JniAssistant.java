/*
 * Carries requests and results between Lua and the registered delegate. channelExecute copies a
 * JSON object of strings into a map and hands it to the delegate's execute. channelCallback wraps
 * an action and its map back into JSON for the Lua function channelCallback. The static delegate
 * is set only by SdkDelegate.init.
 */
package com.priteria.integration.sdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's door to the channel: Lua calls channelExecute, and results go back to Lua through channelCallback.
 */
public class JniAssistant {
	static SdkDelegate sDelegate;

	/** Called from Lua; params is a JSON object of string values. */
	public static void channelExecute(final String action, String params) throws JSONException {
		// Parsing runs on the caller's thread, so malformed JSON throws JSONException to the
		// caller and nothing is queued.
		JSONObject json = new JSONObject(params);
		final Map<String, String> parameters = new HashMap<>();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			parameters.put(key, json.getString(key));
		}
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise. Exceptions from execute therefore reach the caller only in the first case, as
		// the pay test's NumberFormatException shows.
		sDelegate.mActivity.runOnUiThread(new Runnable() {
			public void run() {
				sDelegate.execute(action, parameters);
			}
		});
	}

	/** Passes {"action": action, "params": {...}} to the Lua global function channelCallback. */
	public static void channelCallback(String action, Map<String, String> parameters) {
		Map<String, Object> callback = new HashMap<>();
		callback.put("action", action);
		// params is nested as an object, not a string, so Lua receives for example
		// {"action":"logout","params":{}}.
		callback.put("params", new JSONObject(parameters));
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("channelCallback", new JSONObject(callback).toString());
	}
}
