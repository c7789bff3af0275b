// Stand-in for the Baidu account SDK's SapiHelper (com.baidu.sapi2): only what this program calls.
// Sign-in sharing between Baidu apps is off here (no other Baidu app is present to share with).
package com.baidu.sapi2;

public class SapiHelper {

	private static final SapiHelper INSTANCE = new SapiHelper();

	private boolean share;

	public static SapiHelper getInstance() {
		return INSTANCE;
	}

	public boolean isShare() {
		return share;
	}
}
