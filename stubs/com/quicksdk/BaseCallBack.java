// Stand-in for the QuickSDK channel SDK (not served by any registry): only what newSdk calls.
package com.quicksdk;

public interface BaseCallBack {
	void onSuccess(Object... data);

	void onFailed(Object... data);
}
