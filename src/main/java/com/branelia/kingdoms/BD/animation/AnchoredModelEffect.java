/*
 * Shows a commander's portrait on a moving view and, when the animation stops, passes the same
 * portrait to an anchor view. The start hook binds the model to the animated view. The stop hook
 * hides that view, shows the anchor and binds the model there.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class AnchoredModelEffect extends AnimatedView{
    private Commander model;
    private View anchor;

    public AnchoredModelEffect(View target, View anchor, Animation anim, Commander model,
            boolean hideOnEnd) {
        super(target, anim, hideOnEnd);
        this.model = model;
        this.anchor = anchor;
    }

    @Override
    protected void onStart() {
        CardBinder.bindPortraitRank(this.targetView, model.getTemplate(), model.getType(), model.getCount());
    }

    @Override
    protected void onStop() {
        // Hand the model over from the animated view to the anchor
        if(anchor != null) {
            // With no anchor, the animated view is left as it is. With one, the anchor ends up
            // showing the same template, type and count.
            ViewUtil.hide(targetView);
            ViewUtil.show(anchor);
            CardBinder.bindPortraitRank(anchor, model.getTemplate(), model.getType(),
                    model.getCount());
        }
    }
}
