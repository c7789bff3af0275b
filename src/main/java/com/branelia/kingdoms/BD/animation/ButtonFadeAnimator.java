/*
 * Flashes a view. startFade plays the gradually_fade animation; its end listener waits 300 ms and
 * then plays gradually_hide, whose end listener hides the view. Both animations are loaded when
 * the object is built, so GameContext must already hold a context at that point.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.adapter.AnimationListenerAdapter;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.R;

public class ButtonFadeAnimator {

	private View targetView;
	private Animation fadeInAnimation = AnimationUtils.loadAnimation(GameContext.getInstance().getContext(), R.anim.gradually_fade);
	private Animation fadeOutAnimation = AnimationUtils.loadAnimation(GameContext.getInstance().getContext(), R.anim.gradually_hide);
	
	class HideOnEndListener extends AnimationListenerAdapter {
		@Override
		public void onAnimationEnd(Animation animation) {
			ViewUtil.hide(targetView);
		}
	}
	
	class FadeInEndListener extends AnimationListenerAdapter {
		@Override
		public void onAnimationEnd(Animation animation) {
			// A fresh listener is set at the end of each fade-in, so the fade-out always ends by
			// hiding this animator's view.
			fadeOutAnimation.setAnimationListener(new HideOnEndListener());
			
			targetView.postDelayed(new Runnable() {
				@Override
				public void run() {
					targetView.startAnimation(fadeOutAnimation);
				}
			}, 300l);
		}
		
	}
	
	public ButtonFadeAnimator(View targetView) {
		this.fadeInAnimation.setAnimationListener(new FadeInEndListener());
		this.targetView = targetView;
	}
	
	public void startFade() {
		// Clearing first lets a new call restart a fade that is still running.
		targetView.clearAnimation();
		targetView.startAnimation(fadeInAnimation);
	}
	
	
	
}
