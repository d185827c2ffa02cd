// Stand-in for the Cocos2d-x Lua-Java bridge: the real one is native and calls into Lua; this one logs the call.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.d(TAG, luaFunctionName + " " + value);
		// This stub always returns 0, even when no such Lua function exists, whereas the native
		// bridge returns a value that depends on the Lua call.
		return 0;
	}
}
