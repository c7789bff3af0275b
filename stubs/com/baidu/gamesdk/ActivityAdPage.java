// Stand-in for the Baidu game SDK's ActivityAdPage (com.baidu.gamesdk): the ad page follows the
// Activity's life cycle, which it keeps (showing while the Activity is in front); no ads are shown
// here.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {

	private final Activity activity;
	private boolean showing;
	private boolean destroyed;

	public ActivityAdPage(Activity activity) {
		this.activity = activity;
	}

	public void onResume() {
		showing = true;
	}

	public void onPause() {
		showing = false;
	}

	public void onDestroy() {
		showing = false;
		destroyed = true;
	}

	public boolean isShowing() {
		return showing;
	}

	public boolean isDestroyed() {
		return destroyed;
	}
}
