// Stand-in for the Baidu account SDK's Logger (com.baidu.sapi2.log): writes warnings to the
// Android log.
package com.baidu.sapi2.log;

import android.util.Log;

public class Logger {

	public static void w(Throwable e) {
		Log.w("sapi2", Log.getStackTraceString(e));
	}
}
