/*
 * After the base class's finish handling, passes a positive count to ViewUtil.setBackground on the
 * target view. A count of zero or below leaves the view as the base class left it.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.calc.ViewUtil;

public class TimedCountEffect extends AnimatedView {
    private int count;

    public TimedCountEffect(View target, Animation anim, boolean hideOnEnd, int count) {
        super(target, anim, hideOnEnd);
        this.count = count;
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        if (count > 0) {
            ViewUtil.setBackground(targetView, Integer.valueOf(count));
        }
    }
}
