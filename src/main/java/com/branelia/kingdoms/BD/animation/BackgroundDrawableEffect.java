/*
 * Sets a fixed background drawable on the target view when its animation starts, and attaches the
 * skill sound to the effect through the base class.
 */
package com.branelia.kingdoms.BD.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.calc.ViewUtil;

public class BackgroundDrawableEffect extends AnimatedView {

    private Drawable background;

    public BackgroundDrawableEffect(View view, Animation anim,
            Drawable background, boolean hideOnEnd) {
        super(view, anim, hideOnEnd);
        this.background = background;
        // Every instance uses the same sound asset.
        setSound("battle_skill.ogg");
    }

    @Override
    protected void onStart() {
        ViewUtil.setBackground(this.targetView, background);
    }
}
