// Stand-in for the Baidu game SDK's ActivityAdPage (com.baidu.gamesdk): the ad page follows the
// Activity's life cycle; no ads are shown here.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {

	private final Activity activity;

	public ActivityAdPage(Activity activity) {
		this.activity = activity;
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
