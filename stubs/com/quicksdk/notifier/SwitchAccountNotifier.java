// Stand-in for the QuickSDK channel SDK (not served by any registry): only what newSdk calls.
package com.quicksdk.notifier;

public interface SwitchAccountNotifier {
	void onSuccess(com.quicksdk.entity.UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
