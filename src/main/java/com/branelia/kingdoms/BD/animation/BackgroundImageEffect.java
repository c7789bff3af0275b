/*
 * Sets a background image, looked up by key, when the animation starts. A flag fixed at
 * construction chooses between two loaders.
 */
package com.branelia.kingdoms.BD.animation;


import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;

public class BackgroundImageEffect extends AnimatedView {

    private boolean fromResources;
    private int level;
    private String imageKey;

    public BackgroundImageEffect(View view, Animation anim, boolean hideOnEnd,
            boolean fromRes, int level, String image) {
        super(view, anim, hideOnEnd);
        this.fromResources = fromRes;
        this.level = level;
        this.imageKey = image;
    }

    @Override
    protected void onStart() {
        // True loads the key through the shared game context. False resolves it through
        // DifficultyUtil. Either result becomes the view's background.
        if (fromResources) {
            targetView.setBackgroundDrawable(GameContext.getInstance().loadDrawable(imageKey));
        } else {
            Drawable area = DifficultyUtil.getDrawable(imageKey);
            targetView.setBackgroundDrawable(area);
        }
    }
}
