/*
 * Places an animated view beside an anchor view, or at a fixed horizontal offset, and gives it a
 * background drawable when its animation starts. All placement happens in the start hook. It uses
 * either the anchor's current layout edges or the drawable's intrinsic size.
 */
package com.branelia.kingdoms.BD.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class AnchoredLayoutEffect extends AnimatedView {

    private boolean alignLeft;
    private View anchor;
    private Drawable background;
    private int offset;

    public AnchoredLayoutEffect(boolean alignLeft, View target, View anchor,
            Animation anim, Drawable background, int offset) {
        super(target, anim, true);
        this.alignLeft = alignLeft;
        this.anchor = anchor;
        this.background = background;
        this.offset = offset;
    }

    @Override
    protected void onStart() {
        targetView.setBackgroundDrawable(background);
        // Zero offset means "place relative to the anchor". Any other value is taken as the left
        // edge in pixels.
        if (offset == 0) {
            FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) anchor.getLayoutParams();
            int w = (anchor.getMeasuredWidth() - targetView.getMeasuredWidth()) >> 1;
            int left, top, right, bottom;
            // Left alignment shares the anchor's left and top edges. Otherwise the right edges
            // line up, and the right margin is the gap to the screen edge: screen width 1080 and
            // anchor right 1000 give a margin of 80.
            if (alignLeft) {
                left = anchor.getLeft();
                right = left + targetView.getWidth();
                top = anchor.getTop();
                bottom = top + targetView.getHeight();
                ViewUtil.setLeftMargin(targetView, left);
            } else {
                right = anchor.getRight();
                left = right - targetView.getWidth();
                top = anchor.getTop();
                bottom = top + targetView.getHeight();
                ViewUtil.setRightMargin(targetView, (GameContext.screenWidth - right));
            }
            // Applies the computed box right away instead of waiting for the next layout pass.
            targetView.layout(left, top, right, bottom);
        } else {
            ViewUtil.setLeftMargin(targetView, offset);
            int right = offset
                    + background.getIntrinsicWidth();
            // Keeps the view's current bottom and grows upward by the drawable's height, so the
            // box matches the drawable's intrinsic size.
            int bottom = targetView.getBottom();
            int top = bottom
                    - background.getIntrinsicHeight();
            targetView.layout(offset, top, right, bottom);
        }
    }

    @Override
    protected void stop() {
        super.stop();
    }

}
