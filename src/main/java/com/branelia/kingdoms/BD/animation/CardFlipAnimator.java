/*
 * Plays a four-step card animation, each step started from the previous step's end listener.
 * back_scale plays; then the front face is hidden and the reverse shown while front_scale plays;
 * then the card moves by endPos minus startPos; then it moves back, and finally the callback's
 * onCancel runs. startPos and endPos are {x, y} pairs in pixels.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.AnimationListenerAdapter;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.R;

public class CardFlipAnimator {

	private View cardView;
	private Callback callback;
	private int[] startPos, endPos;
	
	class FlipDoneListener extends AnimationListenerAdapter {
		@Override
		public void onAnimationEnd(Animation animation) {
			// flipCount belongs to this instance, so the callback fires at most once per animator.
			// With a null callback it stays 0.
			if(flipCount == 0)
				if(callback != null) {
					flipCount++;
					callback.onCancel();
				}
		}
	}
	
	class MoveBackListener extends AnimationListenerAdapter {
		@Override
		public void onAnimationEnd(Animation animation) {
			// Runs from the target offset back to zero; with startPos {100, 200} and endPos {300,
			// 250} it goes from (200, 50) back to (0, 0).
			Animation anim = createMove(endPos[0] - startPos[0], 0, endPos[1] - startPos[1], 0);
			anim.setAnimationListener(new FlipDoneListener());
			cardView.startAnimation(anim);
		}
	}
	
	class MoveToTargetListener extends AnimationListenerAdapter {
		@Override
		public void onAnimationEnd(Animation animation) {
			// The reverse of the move in MoveBackListener: from zero out to the offset between the
			// two positions.
			Animation anim = createMove(0, endPos[0] - startPos[0], 0, endPos[1] - startPos[1]);
			anim.setAnimationListener(new MoveBackListener());
			cardView.startAnimation(anim);
		}
	}
	
	class FlipFrontListener extends AnimationListenerAdapter {
		@Override
		public void onAnimationEnd(Animation anim) {
			Animation scale = AnimationUtils.loadAnimation(GameContext.getInstance().getContext(), R.anim.front_scale);
			scale.setAnimationListener(new MoveToTargetListener());
			
			// The faces swap before front_scale starts, so the second half of the flip shows the
			// reverse side.
			ViewUtil.show(cardView.findViewById(R.id.reverse));
			ViewUtil.hide(cardView.findViewById(R.id.front));
			cardView.startAnimation(scale);
		}
	}
	
	// keeps the callback from firing more than once
	private int flipCount = 0;
	public CardFlipAnimator(View cardView, int[] startPos, int[] endPos, Callback callback) {
		this.cardView = cardView;
		this.startPos = startPos;
		this.endPos = endPos;
		this.callback = callback;
		// Resetting the counter lets this instance's callback fire.
		flipCount = 0;
	}
	
	private Animation createMove(float fx, float tx, float fy, float ty) {
		TranslateAnimation anim = new TranslateAnimation(fx, tx, fy, ty);
		// fillAfter keeps the card at the move's end offset, so the next step starts where this
		// one left off and the card does not jump back in between; the 200 ms is not scaled.
		anim.setFillAfter(true);
		anim.setDuration(200);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}
	
	public void startFlip() {
		Animation scale = AnimationUtils.loadAnimation(GameContext.getInstance().getContext(), R.anim.back_scale);
		
		scale.setAnimationListener(new FlipFrontListener());
		
		cardView.startAnimation(scale);
	}

}
