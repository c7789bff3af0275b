/*
 * Runs an animation on a view and, when it stops, resets the view's tag to the Integer -1.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;

public class ClearTagEffect extends AnimatedView {
    public ClearTagEffect(final View view, final Animation anim) {
        super(view, anim, true);
    }

    @Override
    protected void onStop() {
        targetView.setTag(Integer.valueOf(-1));
    }
}
