/*
 * Wraps a view with an optional Animation and an optional sound. start runs the onStart hook, then
 * shows the view and starts the animation. stop detaches the listener and, when hideOnEnd is set,
 * hides the view. onFinish plays the stored sound. Subclasses override onStart, onStop and
 * onFinish for their own layout, cleanup and text.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.sound.SoundEffects;

public class AnimatedView {
	
	protected View targetView;
	protected Animation animation;
	protected boolean hideOnEnd;
	protected boolean stopped = false;
	protected String soundName;
	
	
	public AnimatedView(View targetView, Animation animation, boolean hideOnEnd) {
		this.targetView = targetView;
		this.animation = animation;
		this.hideOnEnd = hideOnEnd;
	}
	
	protected void onStart() { }

	public void setTargetView(View view) {
		targetView = view;
	}
	
	protected void setAnimationListener(Animation.AnimationListener listener) {
		if(animation != null)
			animation.setAnimationListener(listener);
	}
	
	public void setSound(String sound) {
		// A sound name is stored only when it is non-empty and already loaded; otherwise any
		// earlier name is kept.
		if(!TextUtil.isEmpty(sound)) {
			if(SoundEffects.isLoaded(sound))
				this.soundName = sound;
		}
	}
	
	protected void start() {
		onStart();
		if(animation != null) {
			targetView.setVisibility(View.VISIBLE);
			targetView.startAnimation(animation);
		}
	}
	
	protected void stop() {
		if(animation != null)
			animation.setAnimationListener(null);
		if(hideOnEnd)
			targetView.setVisibility(View.INVISIBLE);
	}
	
	protected void onStop() { }
	
	public void playSound() {
		if(!TextUtil.isEmpty(soundName))
			SoundEffects.playSound(soundName);
	}
	
	protected void onFinish() {
		playSound();
	}
	
}
