/*
 * Shows a busy indicator with a short message and two counter-rotating rings; showLoading starts
 * the rings, and close hides the view and stops them.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class LoadingDialog extends BaseDialog {
	/**
	 * Field initializers run in order, so loadingView must be inflated before the fields below
	 * look up views in it.
	 */
	private View loadingView = game.inflate(R.layout.alert_loading);
	private TextView loadingText = (TextView) loadingView
			.findViewById(R.id.text);
	private View innerRing = loadingView.findViewById(R.id.l2);
	private View outerRing = loadingView.findViewById(R.id.l3);
	// The two rings spin endlessly in opposite directions at different speeds
	private Animation innerSpin = createSpin(6000, true);
	private Animation outerSpin = createSpin(3000, false);

	/**
	 * Builds a rotation around the view's own centre: normal turns from 0 to 360 degrees,
	 * otherwise from 360 to 0, making one turn per duration in milliseconds, repeated forever at
	 * an even speed.
	 */
	private Animation createSpin(int duration, boolean normal) {
		RotateAnimation a;
		if (normal){
			a = new RotateAnimation(0, 360,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		} else {
			a = new RotateAnimation(360, 0,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
		}
		a.setDuration(duration);
		a.setRepeatCount(Animation.INFINITE);
		a.setRepeatMode(Animation.RESTART);
		a.setInterpolator(new LinearInterpolator());
		a.setFillAfter(true);
		return a;
	}

	public void showLoading(String msg) {
		ViewUtil.show(loadingView);
		// Long messages are cut short to fit the loading box
		if (msg != null && msg.length() > 16) {
			// A 20-character message becomes its first 15 characters plus "....", 19 characters in
			// all; a message of exactly 16 characters is left whole.
			msg = msg.substring(0, 15) + "....";
		}
		ViewUtil.setText(loadingText, msg);
		show(loadingView);
		innerRing.startAnimation(innerSpin);
		outerRing.startAnimation(outerSpin);
		dialog.setOnDismissListener(null);
	}

	@Override
	protected void playClickSound() {
		
	}

	@Override
	public void close() {
		ViewUtil.setInvisible(loadingView);
		super.close();
		// The rings repeat forever, so they are cleared here to stop them.
		innerRing.clearAnimation();
		outerRing.clearAnimation();
	}
}
