// Stand-in for the Baidu account SDK's ShareKeys (com.baidu.sapi2.share): the SDK's own key and
// action names are not part of this stand-in, so every name is null and no share broadcast is
// recognised.
package com.baidu.sapi2.share;

class ShareKeys {

	static String actionKey() {
		return null;
	}

	static String fromKey() {
		return null;
	}

	static String targetsKey() {
		return null;
	}

	static String timestampKey() {
		return null;
	}

	static String dataKey() {
		return null;
	}

	static String separator() {
		return ",";
	}

	static int maxTimestamps() {
		return 0;
	}

	static String timestampFileName() {
		return null;
	}

	static String shareAction() {
		return null;
	}

	static String alternateShareAction() {
		return null;
	}
}
