/*
 * Plays a two-stage entrance on a view: a 100 ms scale-up from nothing about its centre, then a
 * decelerating rotation over 2000 ms, after which the subclass's onFinished runs. Both animations
 * are built once in the constructor and chained through listeners, so each startSpin call replays
 * the whole sequence.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public abstract class TimedRotationAnimator {
    protected View target;
    private Animation spinAnimation;
    /**
     * Defaults to a full turn. The two-argument constructor overwrites this before the rotation is
     * built.
     */
    private int rotationDegrees = 360;

    public TimedRotationAnimator(View target) {
        this(target, 360);
    }

    public TimedRotationAnimator(View target, int degrees) {
        this.target = target;
        rotationDegrees = degrees;
        spinAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setDuration(100);
        final Animation rotationAnimation = new RotateAnimation(0, rotationDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotationAnimation.setDuration(2000);
        rotationAnimation.setInterpolator(new DecelerateInterpolator());
        // Scale in first, then rotate
        spinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Starting the rotation only when the scale ends keeps the two stages from
                // overlapping.
                TimedRotationAnimator.this.target.startAnimation(rotationAnimation);
            }
        });
        rotationAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Subclasses get control only after the rotation ends, not after the scale.
                onFinished();
            }
        });
    }

    public void startSpin() {
        // With a null target, startSpin does nothing and onFinished is never reached.
        if (target != null) {
            target.startAnimation(spinAnimation);
        }
    }

    public abstract void onFinished();
}
