/*
 * When its animation starts, writes a Position's y as the target view's text and stores its x as
 * the view's Integer tag, the same tag ClearTagEffect sets to -1.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.model.Position;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class TagEffect extends AnimatedView {
    private Position info;

    public TagEffect(final View target, final Animation anim,
            final Position info) {
        super(target, anim, false);
        this.info = info;
    }

    @Override
    protected void onStart() {
        ViewUtil.setText(targetView, Integer.valueOf(info.y));
        targetView.setTag(Integer.valueOf(info.x));
    }
}
