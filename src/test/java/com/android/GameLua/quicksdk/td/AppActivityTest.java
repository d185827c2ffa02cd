/*
 * Robolectric tests that build AppActivity and drive it through JniAssistant and the QuickSDK
 * notifiers. Results are checked only through ShadowLog. The stub Lua bridge logs each callback
 * under its own tag, the stub Sdk logs lifecycle calls and the stub User logs roles. Every test
 * starts from an activity already created, started and resumed.
 */
package com.android.GameLua.quicksdk.td;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import com.priteria.integration.sdk.JniAssistant;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/**
	 * Role fields without braces, so each request can wrap them with its own extra keys.
	 */
	private static final String ROLE = "\"server_id\":\"s1\",\"server_name\":\"One\",\"user_name\":\"Ann\",\"user_id\":\"r7\",\"user_lv\":\"12\"";
	private ActivityController<AppActivity> app;

	@Before
	public void start() {
		// setup() takes the activity through create, start, postCreate, resume and visible. This
		// is why the Sdk log begins with onCreate, onStart and onResume.
		app = Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The callbacks the game's Lua function channelCallback received. */
	private static List<JSONObject> callbacks() throws Exception {
		List<JSONObject> callbacks = new ArrayList<>();
		// Each bridge log line is the Lua function name, a space, then the JSON. Cutting that
		// prefix by its length leaves {"action":...,"params":{...}}.
		for (String message : logs("Cocos2dxLuaJavaBridge")) {
			callbacks.add(new JSONObject(message.substring("channelCallback ".length())));
		}
		return callbacks;
	}

	/**
	 * Passes only when exactly count callbacks arrived and each one is a logout with an empty
	 * params object.
	 */
	private static void assertLogouts(int count) throws Exception {
		List<JSONObject> callbacks = callbacks();
		assertEquals(count, callbacks.size());
		for (JSONObject callback : callbacks) {
			assertEquals("logout", callback.getString("action"));
			assertEquals(0, callback.getJSONObject("params").length());
		}
	}

	@Test
	public void startInitialisesTheSdk() {
		assertTrue(logs("GameLua").contains("初始化成功"));
		assertEquals("com.android.GameLua.quicksdk.td", app.get().getPackageName());
		// The stub Sdk logs only the lifecycle calls it receives, so this list shows which ones
		// reached it and in what order.
		assertEquals(List.of("onCreate", "onStart", "onResume"), logs("Sdk"));
	}

	@Test
	public void loginSendsTheUserToTheGameThenQueriesTheRealName() throws Exception {
		// Login uses no parameters. The test reads the first Lua callback, then looks for the
		// real-name query made with the same uid.
		JniAssistant.channelExecute("login", "{}");
		JSONObject login = callbacks().get(0);
		assertEquals("login", login.getString("action"));
		JSONObject params = login.getJSONObject("params");
		assertEquals("succeed", params.getString("result"));
		assertEquals("quicksdk.td", params.getString("platform"));
		// The stub Extend reports channel type 999, and the adapter passes it to Lua as the string
		// "999".
		assertEquals("999", params.getString("channel_code"));
		assertTrue(params.getString("token").length() > 0);
		String uid = params.getString("uid");
		// The stub Extend answers the real-name query with {"uid": ...} built from the signed-in
		// user. Matching this log ties the query to the uid the game received.
		assertTrue(logs("GameLua").contains("verifyRealName =========={\"uid\":\"" + uid + "\"}"));

		// Calling the login notifier with a failure must add no callback, so the count stays at
		// the one login callback.
		QuickSDK.getInstance().getLoginNotifier().onFailed("refused", "");
		assertEquals(1, callbacks().size());
	}

	@Test
	public void loginServerReportsTheRoleNewOnlyForNewGuyOne() throws Exception {
		// new_guy "1" must reach setGameRoleInfo as isCreateRole true, and "0" as false. The stub
		// User logs both in this format.
		JniAssistant.channelExecute("loginServer", "{" + ROLE + ",\"new_guy\":\"1\"}");
		JniAssistant.channelExecute("loginServer", "{" + ROLE + ",\"new_guy\":\"0\"}");
		String role = "role: server s1, id r7, name Ann, level 12, new ";
		assertEquals(List.of(role + "true", role + "false"), logs("User"));
	}

	@Test
	public void payOrdersMoneyTimesRateCoinsWithTheRole() throws Exception {
		// money 6 at rate 10 must become an order of count 60 for amount 6. The stub Payment
		// writes this as "Gems x60 for 6" and fails every order, so the adapter logs a pay
		// failure.
		String order = "{" + ROLE + ",\"order\":\"o1\",\"money\":\"6\",\"rate\":\"10\",\"productName\":\"Gems\","
				+ "\"desc\":\"d\",\"extinfo\":\"x\",\"vipLv\":\"2\",\"ownGold\":\"50\",\"gangName\":\"g\"}";
		// Clears the logs left by setup, so that only the pay failure is compared.
		ShadowLog.reset();
		JniAssistant.channelExecute("pay", order);
		assertEquals(List.of("支付失败:pay failed,cpOrderID:o1,message:unpaid: Gems x60 for 6, role r7 on server s1"),
				logs("GameLua"));

		ShadowLog.reset();
		// money "6.5" is not an int, so the request throws NumberFormatException, and nothing is
		// logged because no payment is sent.
		assertThrows(NumberFormatException.class,
				() -> JniAssistant.channelExecute("pay", order.replace("\"6\"", "\"6.5\"")));
		assertTrue(logs("GameLua").isEmpty());
	}

	@Test
	public void switchUserLogsTheGameOut() throws Exception {
		// A switchUser request from the game must result in exactly one logout callback to Lua.
		JniAssistant.channelExecute("switchUser", "{}");
		assertLogouts(1);
	}

	@Test
	public void sdkLogoutAndAccountSwitchLogTheGameOut() throws Exception {
		// Logout and account switches started by the SDK go through the notifiers the adapter
		// installed, and each must send one logout to Lua.
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "guest", "t2"));
		assertLogouts(2);
	}

	@Test
	public void otherActionsAreIgnored() throws Exception {
		// After the reset, an unknown action must produce neither a Lua callback nor any call to
		// the SDK.
		ShadowLog.reset();
		JniAssistant.channelExecute("share", "{}");
		assertTrue(callbacks().isEmpty());
		assertTrue(logs("Sdk").isEmpty());
	}

	@Test
	public void lifecycleReachesTheSdkAndAGrantInitialisesOnce() {
		app.get().onActivityResult(1, 0, null);
		app.get().onRequestPermissionsResult(1, new String[] {"p"}, new int[] {PackageManager.PERMISSION_GRANTED});
		app.get().onRequestPermissionsResult(2, new String[0], new int[0]);
		// The stub Sdk has no permission method, so the permission results leave no Sdk log, while
		// onActivityResult, onPause, onStop and onDestroy each add one entry.
		app.pause().stop().destroy();
		assertEquals(List.of("onCreate", "onStart", "onResume", "onActivityResult", "onPause", "onStop", "onDestroy"),
				logs("Sdk"));
		// Counted over the whole test, from setup through both permission results, the init
		// message appears exactly once.
		assertEquals(1, logs("GameLua").stream().filter("初始化成功"::equals).count());
	}
}
