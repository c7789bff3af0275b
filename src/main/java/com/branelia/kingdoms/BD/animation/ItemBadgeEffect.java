/*
 * Lays out an item badge 40 scaled pixels in from the left or right screen edge when its animation
 * starts. It fills either the unit icon slot or the plain icon slot, depending on the item's table
 * entry, and sizes a shadow under it. A failed item lookup is only printed, so positioning and
 * shadow sizing still happen.
 */
package com.branelia.kingdoms.BD.animation;


import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class ItemBadgeEffect extends AnimatedView {
    private Drawable icon;
    private int itemId;
    private boolean leftAligned;

    public ItemBadgeEffect(View view, boolean leftAligned, Animation anim, Drawable icon, int itemId) {
        super(view, anim, false);
        this.icon = icon;
        this.leftAligned = leftAligned;
        this.itemId = itemId;
    }

    @Override
    protected void onStart() {
        // Hides the whole badge while it is moved and its child views are swapped.
        ViewUtil.hide(targetView);
        int bottom = targetView.getBottom();
        // The badge grows upward from its current bottom by the icon's height, so its height
        // matches the icon.
        int top = bottom - icon.getIntrinsicHeight();
        int intrinsicWidth = icon.getIntrinsicWidth();
        if (leftAligned) {
            // The 40 is scaled by GameContext.scale: a scale of 1.5 gives a left edge 60 pixels
            // in.
            int left = (int) (GameContext.scale * 40.0F);
            ViewUtil.setLeftMargin(targetView, left);
            targetView.layout(left, top, left + intrinsicWidth, bottom);
        } else {
            // On the right, the same scaled 40 becomes a right margin, and the right edge is the
            // screen width minus it. Width 1080 at scale 1.5 gives a right edge of 1020 and a left
            // edge of 1020 minus the icon width.
            int right = (int) (GameContext.scale * 40.0F);
            ViewUtil.setRightMargin(targetView, right);
            int left = GameContext.screenWidth - right;
            targetView.layout(left - intrinsicWidth, top, left, bottom);
        }
        try {
            ItemTemplate item = (ItemTemplate) CacheMgr.troopPropTable.getEntry(Integer.valueOf(itemId));
            // Items whose kind is set show the icon in the unit slot and hide the plain slot. A
            // missing entry or an unset kind does the reverse. Either way, the visible slot takes
            // the icon as background at its intrinsic size.
            if (item != null && item.isKindSet()) {
                ViewUtil.hide(targetView, R.id.amy);
                ViewUtil.show(targetView, R.id.amy_unit);
                View targetIcon = targetView.findViewById(R.id.amy_unit);
                targetIcon.setBackgroundDrawable(icon);
                targetIcon.getLayoutParams().width = icon.getIntrinsicWidth();
                targetIcon.getLayoutParams().height = icon.getIntrinsicHeight();
            }else {
                ViewUtil.show(targetView, R.id.amy);
                ViewUtil.hide(targetView, R.id.amy_unit);
                View targetIcon = targetView.findViewById(R.id.amy);
                targetIcon.setBackgroundDrawable(icon);
                targetIcon.getLayoutParams().width = icon.getIntrinsicWidth();
                targetIcon.getLayoutParams().height = icon.getIntrinsicHeight();
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
        View shadow = targetView.findViewById(R.id.shadow);
        shadow.setBackgroundResource(R.drawable.troop_shadow);
        // Wrap-content stays as the shadow's size whenever the icon is no wider than the shadow
        // image.
        shadow.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        shadow.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        Drawable shadowDrawable = GameContext.getInstance().loadDrawableById(R.drawable.troop_shadow);
        // Stretch the shadow proportionally when the icon is wider than it
        if(icon.getIntrinsicWidth() > shadowDrawable.getIntrinsicWidth()){
            shadow.getLayoutParams().width = icon.getIntrinsicWidth();
            // A 40x10 shadow under an 80-wide icon becomes 80x20. The float cast keeps the ratio
            // exact before truncating to int.
            shadow.getLayoutParams().height = (int) (shadowDrawable.getIntrinsicHeight() * ((float)icon.getIntrinsicWidth()/shadowDrawable.getIntrinsicWidth()));
        }
    }
}
