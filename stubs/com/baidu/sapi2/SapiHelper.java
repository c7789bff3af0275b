// Stand-in for the Baidu account SDK's SapiHelper (com.baidu.sapi2): only what this program calls.
// The SDK takes the sign-ins other Baidu apps share (ShareReceiver hands them to ShareAssistant),
// but signs no one in with them here: sharing is off (no Baidu account service is present).
package com.baidu.sapi2;

public class SapiHelper {

	private static final SapiHelper INSTANCE = new SapiHelper();

	private boolean share = true;

	public static SapiHelper getInstance() {
		return INSTANCE;
	}

	public boolean isShare() {
		return share;
	}
}
