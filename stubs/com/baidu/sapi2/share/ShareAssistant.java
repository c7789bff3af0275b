// Stand-in for the Baidu account SDK's ShareAssistant (com.baidu.sapi2.share): keeps the last
// shared sign-in handed to it; no Baidu account service is present to act on it.
package com.baidu.sapi2.share;

import android.content.Context;

public class ShareAssistant {

	private static ShareAssistant instance;

	private ShareModel lastShare;

	public static synchronized ShareAssistant getInstance(Context context) {
		if (instance == null)
			instance = new ShareAssistant();
		return instance;
	}

	public void handleShare(ShareModel model) {
		lastShare = model;
	}
}
