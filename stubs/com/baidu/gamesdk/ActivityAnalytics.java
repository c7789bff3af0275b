// Stand-in for the Baidu game SDK's ActivityAnalytics (com.baidu.gamesdk): follows the Activity's
// life cycle and counts the sessions it is told of (one from each resume to its pause); nothing
// is sent here.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {

	private final Activity activity;
	private boolean inSession;
	private int sessions;
	private boolean destroyed;

	public ActivityAnalytics(Activity activity) {
		this.activity = activity;
	}

	public void onResume() {
		inSession = true;
	}

	public void onPause() {
		if (inSession)
			sessions++;
		inSession = false;
	}

	public void onDestroy() {
		destroyed = true;
	}

	/** The sessions ended so far. */
	public int getSessions() {
		return sessions;
	}

	public boolean isInSession() {
		return inSession;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
}
