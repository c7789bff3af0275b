package com.branelia.kingdoms.BD.animation;

import android.view.animation.Animation;

import com.branelia.kingdoms.BD.ui.adapter.AnimationListenerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays steps one after another. The views of one step start together; the next step starts
 * when every animation of the current one has ended (a view without an animation ends at once).
 */
public class AnimationSequence {

	protected List<List<AnimatedView>> steps = new ArrayList<List<AnimatedView>>();
	/** Index of the next step to start. */
	private int next = 0;
	private boolean running = false;

	/** Plays the steps from the first. */
	public void playBattleResult() {
		next = 0;
		running = false;
		onStartBattle();
	}

	/** Starts the next step, if one is left and none is running. */
	protected void onStartBattle() {
		if (!running && next < steps.size()) {
			playStep(steps.get(next++));
		}
	}

	/** Every step has been played to its end. */
	public boolean isDone() {
		return !running && next >= steps.size();
	}

	private void playStep(List<AnimatedView> step) {
		running = true;
		final int[] left = { step.size() };
		if (left[0] == 0) {
			stepEnded();
			return;
		}
		for (final AnimatedView view : step) {
			if (view.animation == null) {
				view.start();
				finish(view);
				left[0]--;
				continue;
			}
			view.setAnimationListener(new AnimationListenerAdapter() {
				@Override
				public void onAnimationEnd(Animation animation) {
					finish(view);
					if (--left[0] == 0) {
						stepEnded();
					}
				}
			});
			view.start();
		}
		if (left[0] == 0) {
			stepEnded();
		}
	}

	private void finish(AnimatedView view) {
		view.stop();
		view.onStop();
		view.onFinish();
	}

	private void stepEnded() {
		running = false;
		onStartBattle();
	}
}
