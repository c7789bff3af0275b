// Stand-in for the Baidu game SDK's ActivityAnalytics (com.baidu.gamesdk): follows the Activity's
// life cycle; nothing is recorded or sent here.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {

	private final Activity activity;

	public ActivityAnalytics(Activity activity) {
		this.activity = activity;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
