/*
 * Bridges the game's script layer to the QuickSDK channel SDK. Lifecycle callbacks and permission
 * results from the host activity are forwarded to the SDK. Game requests arrive through execute as
 * an action name and a string map, and each is turned into SDK calls. SDK results come back
 * through the notifiers registered in initQkNotifiers, and are passed to the game through
 * actionExcute on mActivity's GL thread. One-time initialization is guarded by hasInit, so initSDK
 * and the permission callback can both request it safely in either order.
 */
package com.priteria.integration.extra;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.priteria.integration.sdk.JniAssistant;
import com.priteria.integration.sdk.SdkDelegate;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class newSdk extends SdkDelegate {
	private static String TAG = newSdk.class.getSimpleName();
	private static int REQUEST_CODE = 1;
	/**
	 * Set only after the SDK init call returns. Any later _doinit call is then a no-op, so
	 * notifiers are registered and the SDK initialized once per instance.
	 */
	private boolean hasInit = false;

	public newSdk() {

	}

	/**
	 * Runs _doinit before onCreate so that notifiers and SDK init are in place before lifecycle
	 * forwarding starts. It always reports success.
	 */
	protected boolean initSDK() {
		_doinit();
		Sdk.getInstance().onCreate(mActivity);
		return true;
	}

	private void _doinit() {
		if(hasInit) return;
		Log.e(TAG, "=============================  _doinit  =============================");
		initQkNotifiers();
		Sdk.getInstance().init(mActivity, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
		hasInit = true;
	}

	/**
	 * Matches the exact, case-sensitive action name. Unknown actions are ignored without any reply
	 * to the game, and a null action throws NullPointerException.
	 */
	public void execute(final String action,  final Map<String, String> parameters) {
		Log.e(TAG, "===== action is " + action + " =====");
		if (action.equals("login")) {
			this.login(parameters);
		} else if (action.equals("pay")) {
			this.pay(parameters);
		} else if (action.equals("switchUser")) {
			this.switchUser(parameters);
		} else if (action.equals("loginServer")) {
			this.loginServer(parameters);
		}
	}
	
	/**
	 * Reports the chosen server and role to the SDK. VIP level, balance and guild are fixed here,
	 * unlike in pay. new_guy is true only when it parses to 1: "1" gives true and "0" gives false.
	 * A missing key makes parseInt throw NumberFormatException.
	 */
	private void loginServer(final Map<String, String> parameters) {
		Log.e(TAG, "===== loginServer =====");
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(parameters.get("server_id")); //服务器ID，必传
		gameRoleInfo.setServerName(parameters.get("server_name")); //服务器名称，必传
		gameRoleInfo.setGameRoleName(parameters.get("user_name")); //角色名称，必传
		gameRoleInfo.setGameRoleID(parameters.get("user_id"));  //角色ID，必传
		gameRoleInfo.setGameUserLevel(parameters.get("user_lv"));  //角色等级，必传
		gameRoleInfo.setVipLevel("0");  //VipLevel，可选。若没有，默认为0
		gameRoleInfo.setGameBalance("0");//游戏币余额，可选。若没有，默认为0
		gameRoleInfo.setPartyName("");  //工会名称，可选。若没有，默认为""
		gameRoleInfo.setRoleCreateTime("1500000000"); //角色创建时间，为10位数的时间戳。
		boolean new_guy = Integer.parseInt(parameters.get("new_guy")) == 1;
		User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, new_guy);
	}

	/**
	 * The incoming parameters are ignored, and the game always receives "logout" with an empty
	 * map.
	 */
	private void logout(final Map<String, String> parameters) {
		Log.e(TAG, "===== logout =====");
		Map<String, String> post_data = new HashMap<>();
		actionExcute("logout", post_data);
	}
	
	/**
	 * No SDK call is made here; the game is only told it has been logged out.
	 */
	private void switchUser(final Map<String, String> parameters) {
		Log.e(TAG, "===== switchUser =====");
		logout(parameters);
	}

	/**
	 * Posting to the GL thread keeps JniAssistant.channelCallback off the SDK or UI thread that
	 * called this. The map is passed by reference, so callers must not change it after this call.
	 */
	public void actionExcute(final String action, final Map<String, String> parameters) {
		mActivity.runOnGLThread(new Runnable() {
			public void run() {
				JniAssistant.channelCallback(action,  parameters);
			}
		});
	}
	
	/**
	 * Unlike loginServer, this takes VIP level, balance and guild from the parameters. The role
	 * info and the order are sent together to Payment.
	 */
	private void pay(final Map<String, String> parameters) {
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(parameters.get("server_id")); //服务器ID，必传
		gameRoleInfo.setServerName(parameters.get("server_name")); //服务器名称，必传
		gameRoleInfo.setGameRoleName(parameters.get("user_name")); //角色名称，必传
		gameRoleInfo.setGameRoleID(parameters.get("user_id"));  //角色ID，必传
		gameRoleInfo.setGameUserLevel(parameters.get("user_lv"));  //角色等级，必传
		gameRoleInfo.setVipLevel(parameters.get("vipLv"));  //VipLevel，可选。若没有，默认为0
		gameRoleInfo.setGameBalance(parameters.get("ownGold"));//游戏币余额，可选。若没有，默认为0
		gameRoleInfo.setPartyName(parameters.get("gangName"));  //工会名称，可选。若没有，默认为""
		gameRoleInfo.setRoleCreateTime("1500000000"); //角色创建时间，为10位数的时间戳。

		// Both values must be integer strings, or parseInt throws. For example, money 6 with rate
		// 10 gives an amount of 6 and a count of 60. The product is int arithmetic and wraps on
		// overflow.
		int money = Integer.parseInt(parameters.get("money"));
		int rate = Integer.parseInt(parameters.get("rate"));
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(parameters.get("order")); // 此次订单中的游戏订单号码，必传
		orderInfo.setCount(money * rate); // 游戏币的数量，必传
		orderInfo.setAmount(money);    // 支付金额，单位元
		orderInfo.setGoodsName(parameters.get("productName")); // 商品名称，必传
		orderInfo.setGoodsDesc(parameters.get("desc")); // 商品描述，必传
		// Every order uses the same goods ID, so items are told apart by name, description and
		// order number.
		orderInfo.setGoodsID("1"); //商品ID
		orderInfo.setExtrasParams(parameters.get("extinfo")); //透传参数
		Payment.getInstance().pay(mActivity,  orderInfo,  gameRoleInfo);
	}

	/**
	 * 执行登录，注意登录参数无效
	 *
	 * @param parameters
	 */
	private void login(final Map<String, String> parameters) {
		Log.e(TAG, "===== login =====");
		// Only opens the SDK login. The result reaches the game later through the LoginNotifier
		// set in initQkNotifiers.
		User.getInstance().login(mActivity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		Log.e(TAG, "===================== onRequestPermissionsResult =====================");
		// A denied permission ends the process with System.exit(0) instead of continuing without
		// the SDK. An interrupted request delivers no results and counts as cancelled.
		if (grantResults.length == 0) return;
		// Only the first result is checked, so any further requested permissions do not affect the
		// outcome.
		if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			// Does nothing if initSDK has already initialized the SDK.
			_doinit();
		} else {
			Log.e(TAG, "===================== NO onRequestPermissionsResult =====================");
			System.exit(0);
		}
	}

	/**
	 * This and the following lifecycle methods pass the event straight to the SDK with mActivity.
	 */
	public void onDestroy() {
		Log.e(TAG, "===== onDestroy =====");
		Sdk.getInstance().onDestroy(mActivity);
	}

	public void onPause() {
		Log.e(TAG, "===== onPause =====");
		Sdk.getInstance().onPause(mActivity);
	}

	public void onResume() {
		Log.e(TAG, "===== onResume =====");
		Sdk.getInstance().onResume(mActivity);
	}

	public void onStop() {
		Log.e(TAG, "===== onStop =====");
		Sdk.getInstance().onStop(mActivity);
	}

	public void onStart() {
		Log.e(TAG, "===== onStart =====");
		Sdk.getInstance().onStart(mActivity);
	}
	
	/**
	 * 初始化所有回调
	 */
	private void initQkNotifiers() {
		// _doinit calls this before the SDK init, so these notifiers are in place when init
		// starts.
		QuickSDK.getInstance()
				.setInitNotifier(new InitNotifier() {
					@Override
					public void onSuccess() {
						Log.d("GameLua", "初始化成功");
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.d("GameLua", "初始化失败:" + message);
					}
				})
				.setLoginNotifier(new LoginNotifier() {
					@Override
					public void onSuccess(UserInfo userInfo) {
						if (userInfo != null) {
							Log.d("GameLua", "Login Success" + "\\n\\r" + "UserID:  "
									+ userInfo.getUID() + "\\n\\r" + "UserName:  "
									+ userInfo.getUserName());

							// A success with null userInfo sends nothing to the game. channel_code
							// is the channel type turned into a string by concatenation.
							Map<String, String> post_data = new HashMap<>();

							post_data.put("result", "succeed");
							post_data.put("message", "登陆成功");
							post_data.put("platform", "quicksdk.td");
							post_data.put("token", userInfo.getToken());
							post_data.put("uid", userInfo.getUID());
							post_data.put("channel_code", Extend.getInstance().getChannelType()+"");

							newSdk.this.actionExcute("login", post_data);

							// Runs after the login event has been queued for the GL thread.
							newSdk.this.verifyRealName();
						}
					}

					@Override
					public void onCancel() {
						Log.d("GameLua", "取消登陆");
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.d("GameLua", "登陆失败:" + message);
					}
				})
				.setLogoutNotifier(new LogoutNotifier() { // 无登出按钮的渠道无需集成此接口
					@Override
					public void onSuccess() {
						Log.d("GameLua", "注销成功");
						
						// An SDK-initiated logout reaches the game as the same empty "logout"
						// event used by switchUser.
						Map<String, String> params = new HashMap<>();
						newSdk.this.logout(params);
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.d("GameLua", "注销失败:" + message);
					}
				})
				.setSwitchAccountNotifier(new SwitchAccountNotifier() { // 无切换账号按钮的渠道无需集成此接口
					@Override
					public void onSuccess(UserInfo userInfo) {
						if (userInfo != null) {
							Log.d("GameLua", "切换账号成功" + "\\n\\r" + "UserID:  "
									+ userInfo.getUID() + "\\n\\r" + "UserName:  "
									+ userInfo.getUserName());
							// The new account's details are not forwarded; the game receives only
							// the logout event.
							Map<String, String> params = new HashMap<String, String>();
							newSdk.this.logout(params);
						}
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.d("GameLua", "切换账号失败:" + message);
					}

					@Override
					public void onCancel() {
						Log.d("GameLua", "取消切换账号");
					}
				})
				.setPayNotifier(new PayNotifier() {
					// Pay results are only logged here; none of them is passed on to the game.
					@Override
					public void onSuccess(String sdkOrderID, String cpOrderID,
										  String extrasParams) {
						Log.d("GameLua", "支付成功，sdkOrderID:" + sdkOrderID
								+ ",cpOrderID:" + cpOrderID);
					}

					@Override
					public void onCancel(String cpOrderID) {
						Log.d("GameLua", "支付取消，cpOrderID:" + cpOrderID);
					}

					@Override
					public void onFailed(String cpOrderID, String message,
										 String trace) {
						Log.d("GameLua", "支付失败:pay failed,cpOrderID:"
								+ cpOrderID + ",message:" + message);
					}
				})
				.setExitNotifier(new ExitNotifier() {
					@Override
					public void onSuccess() {					
					}

					@Override
					public void onFailed(String message, String trace) {
						Log.d("GameLua", "退出失败：" + message);
					}
				});
	}
	
	/**
	 * Runs on the UI thread and calls function 105 only when the SDK reports it as supported. The
	 * outcome is only logged, and failures are ignored.
	 */
	private void verifyRealName() {
		final Activity activity = mActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.d("GameLua", "verifyRealName ========== Begin");
				if (!Extend.getInstance().isFunctionSupported(105)) {
					return;
				}
				else {	
					Log.d("GameLua", "verifyRealName ========== Call");
					Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
						@Override
						public void onSuccess(Object... data) {
							if(data != null && data.length > 0) {
								// The first element is cast to JSONObject, so any other type would
								// throw ClassCastException.
								JSONObject jsonObject = (JSONObject)data[0];
								Log.d("GameLua", "verifyRealName ==========" + jsonObject.toString());
							}

						}

						@Override
						public void onFailed(Object... data) {
						}
					});
				}			
			}
		});
	}
}
