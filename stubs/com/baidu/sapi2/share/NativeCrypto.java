// Stand-in for the Baidu account SDK's NativeCrypto (com.baidu.sapi2.share), which calls the SDK's
// native library. The library is not present: a share broadcast's values travel as they are here,
// so each value comes back unchanged.
package com.baidu.sapi2.share;

import android.content.Context;

class NativeCrypto {

	static String decrypt(Context context, String value) {
		return value;
	}
}
