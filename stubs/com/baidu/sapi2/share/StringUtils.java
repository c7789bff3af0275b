// Stand-in for the Baidu account SDK's StringUtils (com.baidu.sapi2.share): only what
// ShareReceiver calls.
package com.baidu.sapi2.share;

class StringUtils {

	static boolean isNotEmpty(String s) {
		return s != null && s.length() > 0;
	}
}
