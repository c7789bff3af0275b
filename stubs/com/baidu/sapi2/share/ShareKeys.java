// Stand-in for the Baidu account SDK's ShareKeys (com.baidu.sapi2.share): the names of a share
// broadcast's extras and actions, plain names of this stand-in (the SDK's own are not part of it).
package com.baidu.sapi2.share;

class ShareKeys {

	static String actionKey() {
		return "action";
	}

	static String fromKey() {
		return "from";
	}

	static String targetsKey() {
		return "targets";
	}

	static String timestampKey() {
		return "timestamp";
	}

	static String dataKey() {
		return "data";
	}

	static String separator() {
		return ",";
	}

	static int maxTimestamps() {
		return 10;
	}

	static String timestampFileName() {
		return "sapi_share_timestamps";
	}

	static String shareAction() {
		return "com.baidu.sapi2.action.SHARE";
	}

	static String alternateShareAction() {
		return "com.baidu.sapi2.action.SHARE_V2";
	}
}
