// Stand-in for the Baidu account SDK's NativeCrypto (com.baidu.sapi2.share), which calls the SDK's
// native library. The library is not present, so nothing can be decrypted: every value comes back
// null and ShareReceiver drops the broadcast.
package com.baidu.sapi2.share;

import android.content.Context;

class NativeCrypto {

	static String decrypt(Context context, String value) {
		return null;
	}
}
