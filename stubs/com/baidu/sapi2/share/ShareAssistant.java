// Stand-in for the Baidu account SDK's ShareAssistant (com.baidu.sapi2.share): keeps the shares
// handed to it, in turn; sharing is off here, so no Baidu account service signs anyone in with them.
package com.baidu.sapi2.share;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ShareAssistant {

	private static ShareAssistant instance;

	private final List<ShareModel> shares = new ArrayList<ShareModel>();

	public static synchronized ShareAssistant getInstance(Context context) {
		if (instance == null)
			instance = new ShareAssistant();
		return instance;
	}

	public synchronized void handleShare(ShareModel model) {
		shares.add(model);
	}

	/** The shares taken so far, oldest first. */
	public synchronized List<ShareModel> getShares() {
		return new ArrayList<ShareModel>(shares);
	}
}
