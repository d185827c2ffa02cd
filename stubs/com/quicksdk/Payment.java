// Stand-in for the QuickSDK channel SDK (not served by any registry): only what newSdk calls.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/** Billing stand-in: every order stays unpaid. */
public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() { return instance; }

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		QuickSDK.getInstance().getPayNotifier().onFailed(order.getCpOrderID(), "unpaid: "
				+ order.getGoodsName() + " x" + order.getCount() + " for " + order.getAmount()
				+ ", role " + role.getGameRoleID() + " on server " + role.getServerID(), "");
	}
}
