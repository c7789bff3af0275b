/*
 * Shows a skill banner centred over an anchor view with the skill's name, then sets the skill icon
 * once the animation finishes. The start hook sets the banner background and places the view using
 * that background's intrinsic size, then fills the name text. The finish hook sets the icon after
 * the base class's finish handling. Each instance attaches the skill sound.
 */
package com.branelia.kingdoms.BD.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class SkillNameEffect extends AnimatedView {
    private Drawable icon;
    private String name;
    private View anchor;

    public SkillNameEffect(View view, View anchor, Animation anim,
            Drawable background, String name) {
        super(view, anim, false);
        this.icon = background;
        this.name = name;
        this.anchor = anchor;
        setSound("battle_skill.ogg");
    }

    @Override
    protected void onStart() {
        // The target must be a ViewGroup that holds the name and icon children, or this cast
        // throws.
        ViewGroup layout = (ViewGroup) targetView;
        targetView.setBackgroundResource(R.drawable.troop_skill_bg);
        int width = anchor.getMeasuredWidth();
        int iconWidth = 0;
        int iconHeight = 0;
        Drawable bg = targetView.getBackground();
        // Without a background the size stays 0 by 0, which gives a zero-size box at the anchor's
        // horizontal centre.
        if(bg != null){
            iconWidth = bg.getIntrinsicWidth();
            iconHeight = bg.getIntrinsicHeight();
        }
        // Center horizontally over the anchor, bottom-aligned with it
        int w = (width - iconWidth) >> 1;
        // An anchor 200 wide at left 100 with a 120-wide background gives w 40 and left 140.
        int left = w + anchor.getLeft();
        int bottom = anchor.getBottom();
        ViewUtil.setLeftMargin(targetView, left);
        targetView.layout(left, bottom - iconHeight, left + iconWidth, bottom);
        View nameText = (View) layout.findViewById(R.id.name);
        ViewUtil.setText(nameText, (Object) name);
    }

    @Override
    protected void onFinish() {
        super.onFinish();
        ViewGroup layout = (ViewGroup) targetView;
        View view = (View) layout.findViewById(R.id.icon);
        ViewUtil.setBackground(view, icon);
    }
}
