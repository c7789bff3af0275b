/*
 * Makes a horizontal shift permanent in a view's layout when its animation stops, so the view
 * keeps the position the slide reached.
 */
package com.branelia.kingdoms.BD.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.calc.ViewUtil;

public class SlideEffect extends AnimatedView {
    private int offset;

    public SlideEffect(View view, Animation anim, Drawable background,
            int offset) {
        super(view, anim, false);
        this.offset = offset;
    }

    @Override
    protected void onStop() {
        // Move the view to where the animation left it
        targetView.clearAnimation();
        // Width, height and top are read after the animation is cleared and do not change; only
        // the horizontal position moves.
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        int top = targetView.getTop();
        // A positive offset shifts the left edge. Zero or a negative offset shifts the right edge
        // instead: right 500, width 100 and offset -40 give a left margin of 360.
        if (offset > 0) {
            int left = targetView.getLeft() + offset;
            ViewUtil.setLeftMargin(targetView, left);
            targetView.layout(left, top, left + width, top + height);
        } else {
            int right = targetView.getRight() + offset;
            ViewUtil.setLeftMargin(targetView, right - width);
            targetView.layout(right - width, top, right, top + height);
        }
    }
}
