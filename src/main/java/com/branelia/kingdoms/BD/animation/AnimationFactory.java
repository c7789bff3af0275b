/*
 * Builds the animations the views play, each call returning a new Animation or AnimationSet so
 * callers never share an instance. Distances are in dp and are turned into pixels by multiplying
 * by GameContext.density, or by using scale or screenWidth. Every duration passes through
 * applyDuration, which multiplies it by speedScale. Directional variants either choose between two
 * mirrored builders or set the sign of a distance from the boolean.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.branelia.kingdoms.BD.display.GameContext;

public class AnimationFactory {

 	/**
 	 * Multiplies every duration set through applyDuration; at 1 the given milliseconds are used as
 	 * they are, at 2 a 150 ms pulse would take 300 ms.
 	 */
 	private int speedScale = 1;
	
	
	private ScaleAnimation createScalePulse() {
		// Grows from half to one and a half times the size around the view's centre (pivot 0.5 of
		// its own width and height) in 150 ms.
		ScaleAnimation anim = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(150, anim);
		return anim;
	}
	
	private ScaleAnimation createScalePulseSecondary() {
		ScaleAnimation anim = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(150, anim);
		return anim;
	}
	
	private void applyDuration(int duration, Animation anim) {
		if(anim != null)
		anim.setDuration(speedScale*duration);
	}
	
	private TranslateAnimation createSlideInRight() {
		// TranslateAnimation takes pixel offsets (fromX, toX, fromY, toY); with density 2 this
		// moves the view from its place to 600 px right over 300 ms, speeding up as it goes.
		TranslateAnimation anim = new TranslateAnimation(0, 300*GameContext.density, 0, 0);
		applyDuration(300, anim);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}
	
	private TranslateAnimation createSlideInLeft() {
		TranslateAnimation anim = new TranslateAnimation(0, -300*GameContext.density, 0, 0);
		applyDuration(300, anim);
		anim.setInterpolator(new AccelerateInterpolator());
		return anim;
	}
	
	public Animation createScaleShrink() {
		Animation anim = new ScaleAnimation(2, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(300, anim);
		return anim;
	}
	
	public Animation createSlideShort(boolean right) {
		TranslateAnimation anim;
		// Short slide of 70 dp from the view's place, to the right when right is true and to the
		// left otherwise.
		if(right)
			anim = new TranslateAnimation(0, 70*GameContext.density, 0, 0);
		else
			anim = new TranslateAnimation(0, -70*GameContext.density, 0, 0);
		
		applyDuration(200, anim);
		return anim;
	}
	
	/**
	 * Same as createSlideShort, but the offset is already in pixels, so no density factor is
	 * applied.
	 */
	public Animation createSlideByOffset(boolean right, int offset) {
		TranslateAnimation anim;
		if(right)
			anim = new TranslateAnimation(0, offset, 0, 0);
		else
			anim = new TranslateAnimation(0, -offset, 0, 0);
		
		applyDuration(200, anim);
		return anim;
		
	}

	public Animation createNoMove() {
		// A zero-distance translation: nothing moves and it only takes 500 ms; the other NoMove
		// builders differ only in duration.
		TranslateAnimation anim = new TranslateAnimation(0f, 0f, 0f, 0f);
		applyDuration(500, anim);
		return anim;
	}
	
	public Animation createSlideMedium(boolean right) {
		TranslateAnimation anim;
		// The sign is the reverse of createSlideShort: right=true moves 50 dp to the left.
		if(right)
			anim = new TranslateAnimation(0, -50*GameContext.density, 0, 0);
		else
			anim = new TranslateAnimation(0, 50*GameContext.density, 0, 0);
		
		applyDuration(150, anim);
		return anim;
	}
	
	public Animation createShake(boolean right) {
		TranslateAnimation anim;
		if(right)
			anim = new TranslateAnimation(0, -10*GameContext.density, 0, 0);
		else
			anim = new TranslateAnimation(0, 10*GameContext.density, 0, 0);
		
		// One repeat means the 10 dp nudge plays twice, so the shake lasts about 200 ms in all.
		anim.setRepeatCount(1);
		applyDuration(100, anim);
		return anim;
	}
	
	public ScaleAnimation createScaleGrow() {
		return createScalePulse();
	}
	
	public Animation createScaleDown() {
		Animation anim = new ScaleAnimation(1.5f, 1f, 1.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(200, anim);
		return anim;
	}

	public Animation createSlideInDirectional(boolean right) {
		return right ? createSlideInRight() : createSlideInLeft();
	}
	
	public Animation createSlideOutDirectional(boolean right) {
		// Mirrors createSlideInDirectional: right=true gives the leftward 300 dp slide and false
		// gives the rightward one.
		return right? createSlideInLeft() : createSlideInRight();
	}
	
	public AnimationSet createScaleFadeOut() {
		// The true flag makes the children share the set's interpolator; the duration set on the
		// set after both children are added gives each of them 100 ms.
		AnimationSet s = new AnimationSet(true);
		ScaleAnimation scaleOut = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0);

		s.addAnimation(scaleOut);
		s.addAnimation(fadeOut);

		applyDuration(100, s);
		return s;
	}
	
	public Animation createScalePulseDirectional(boolean right) {
		return right? createScalePulseSecondary() : createScalePulse();
	}
	
	public TranslateAnimation createNoMoveShort() {
		TranslateAnimation anim = new TranslateAnimation(0f, 0f, 0f, 0f);
		applyDuration(200, anim);
		return anim;
	}
	
	public AnimationSet createSlideScaleIn(boolean right) {
		AnimationSet s = new AnimationSet(true);
		TranslateAnimation a1 = null;
		if(right) {
			 a1 = new TranslateAnimation(0, 300*GameContext.density, 0, 0);
			 a1.setInterpolator(new AccelerateInterpolator());
		}
		else {
			 a1 = new TranslateAnimation(0, -300*GameContext.density, 0, 0);
			 a1.setInterpolator(new AccelerateInterpolator());
		}
		// Runs together with the 300 dp slide above, growing from a tenth of the size to 1.5
		// times; the set gives both 600 ms.
		ScaleAnimation a2 = new ScaleAnimation(0.1f, 1.5f, 0.1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		s.addAnimation(a1);
		s.addAnimation(a2);
		applyDuration(600, s);
		return s;
	}
	
	public TranslateAnimation createNoMoveTiny() {
		TranslateAnimation anim = new TranslateAnimation(0f, 0f, 0f, 0f);
		applyDuration(10, anim);
		return anim;
	}
	
	public AnimationSet createSettleDown() {
		AnimationSet s = new AnimationSet(true);
		TranslateAnimation a1 = new TranslateAnimation(0f, 0f, 0f, -10*GameContext.density);
		s.addAnimation(a1);
		// With fillAfter false the view drops back to its place once the 10 dp rise ends, instead
		// of staying raised.
		s.setFillAfter(false);
		applyDuration(700, s);
		s.setInterpolator(new DecelerateInterpolator());
		return s;
	}
	
	public AnimationSet createBounceScale() {
		AnimationSet s = new AnimationSet(true);
		TranslateAnimation a1 = new TranslateAnimation(0f, 0f, 0f, -10*GameContext.density);
		// Scales from half to 1.2 times around the centre while the view rises 10 dp; both run for
		// 700 ms.
		ScaleAnimation a2 = new ScaleAnimation(0.5f, 1.2f, 0.5f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		s.addAnimation(a1);
		s.addAnimation(a2);
		applyDuration(700, s);
		// ease-out curve: 1 - (1 - t)^6
		s.setInterpolator(new Interpolator() {
			public float getInterpolation(float input) {
				// At t = 0.5, (1 - 0.5)^6 = 1/64, so the motion is about 98.4% done at half time
				// and most of the movement happens early.
				return 1.0f - (1.0f - input)*(1.0f-input)*(1.0f - input)*(1.0f - input)*(1.0f-input) * (1.0f - input);
			}
		});
		return s;
	}
	
	public Animation createNoMoveLong() {
		TranslateAnimation anim = new TranslateAnimation(0f, 0f, 0f, 0f);
		applyDuration(700, anim);
		return anim;
	}
	
	public Animation createSlideInLeftDecel() {
		// Starts 140 dp to the left and ends at the view's place; with density 1.5 the start is
		// (int)(-210.0) = -210 px, since the cast truncates toward zero.
		TranslateAnimation anim = new TranslateAnimation((int)(-140*GameContext.density), 0, 0, 0);
		applyDuration(150, anim);
		anim.setInterpolator(new Interpolator() {
			public float getInterpolation(float input) {
				return 1.0f - (1.0f - input)*(1.0f-input)*(1.0f - input)*(1.0f - input)*(1.0f-input) * (1.0f - input);
			}
		});		
		return anim;
	}
	
	
	public Animation createSlideInFarRight() {
		// Uses GameContext.scale rather than density and truncates the result to int; the move
		// takes a full second.
		TranslateAnimation anim = new TranslateAnimation(0, (int)(30*GameContext.scale), 0, 0);
		applyDuration(1000, anim);
		return anim;
	}

	public Animation createSlideInRightFromEdge() {
		// Moves from the view's place to a full screen width to the right in 150 ms.
		TranslateAnimation anim = new TranslateAnimation(0, GameContext.screenWidth, 0, 0);
		applyDuration(150, anim);
		return anim;
	}
	
	public Animation createSlideOutLeftEdge() {
		TranslateAnimation anim = new TranslateAnimation(0, -GameContext.screenWidth, 0, 0);
		applyDuration(150, anim);
		return anim;
	}

	public Animation createSlideInFromRightDecel() {
		// Starts a full screen width to the right and comes to rest at the view's place, with the
		// same 1 - (1 - t)^6 ease-out as createBounceScale.
		TranslateAnimation anim = new TranslateAnimation(GameContext.screenWidth, 0, 0, 0);
		applyDuration(150, anim);
		anim.setInterpolator(new Interpolator() {
			public float getInterpolation(float input) {
				return 1.0f - (1.0f - input)*(1.0f-input)*(1.0f - input)*(1.0f - input)*(1.0f-input) * (1.0f - input);
			}
		});		
		return anim;
	}

	public Animation createSlideInFromRightEase() {
		TranslateAnimation anim = new TranslateAnimation(GameContext.screenWidth, 0, 0, 0);
		applyDuration(150, anim);
		anim.setInterpolator(new Interpolator() {
			public float getInterpolation(float input) {
				return 1.0f - (1.0f - input)*(1.0f-input)*(1.0f - input)*(1.0f - input)*(1.0f-input) * (1.0f - input);
			}
		});		
		return anim;
	}

	public Animation createSlideOutFarLeft() {
		TranslateAnimation anim = new TranslateAnimation(0, (int)(-30*GameContext.scale), 0, 0);
		applyDuration(1000, anim);
		return anim;
	}
	
	public Animation createZoomFadeIn() {
		AnimationSet anim = new AnimationSet(true);
		// Each child gets its own 150 ms here and the set is given no duration; the view shrinks
		// from three times its size to normal while alpha rises from 0.1 to 1.
		ScaleAnimation a1 = new ScaleAnimation(3f, 1f, 3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		
		applyDuration(150, a1);
		
		anim.addAnimation(a1);
		
		AlphaAnimation a2 = new AlphaAnimation(0.1f, 1f);
		applyDuration(150, a2);
		anim.addAnimation(a2);
		return anim;
	}
	
	public Animation createZoomFadeOut() {
		AnimationSet anim = new AnimationSet(true);
		// Grows to four times the size while alpha drops from 1 to 0.1, so the view ends faint but
		// not fully transparent.
		ScaleAnimation a1 = new ScaleAnimation(1f, 4f, 1f, 4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		
		applyDuration(150, a1);
		
		anim.addAnimation(a1);
		
		AlphaAnimation a2 = new AlphaAnimation(1f, 0.1f);
		applyDuration(150, a2);
		anim.addAnimation(a2);
		return anim;
	}
	
	public Animation createFadeOut() {
		AlphaAnimation a = new AlphaAnimation(1f, 0.1f);
		applyDuration(150, a);
		return a;
	}
	
	public Animation createRotateHalf() {
		RotateAnimation anim = new RotateAnimation(0, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
		applyDuration(1100, anim);
		return anim;
	}
	
	public Animation createScaleSqueeze() {
		// Only the width changes, from 1.5 to 1; the height stays at 1 throughout.
		Animation anim = new ScaleAnimation(1.5f, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(100, anim);
		return anim;
	}
	
	public Animation createScaleSqueezeBoth() {
		Animation anim = new ScaleAnimation(1.5f, 1, 1.5f, 1.f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		applyDuration(300, anim);
		return anim;
	}

	public Animation createSlideDownFromTop() {
		TranslateAnimation anim = new TranslateAnimation(0, 0, -150*GameContext.density, 0);
		applyDuration(150, anim);
		return anim;
	}

}
