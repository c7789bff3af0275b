package com.branelia.kingdoms.BD.ui.adapter;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener that ignores every event, so a listener overrides only the ones
 * it needs.
 */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
