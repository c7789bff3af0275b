/*
 * Declares what a battle display offers, with no implementation here. One group refreshes and
 * toggles panels from battle data: turns, resource sites, commanders and event lists. The other
 * group returns AnimatedView objects. These are overloaded by side, size, drawable, tag, position
 * or model, in plain, timed, delayed, named and model variants. The last four methods clear, hide
 * or reset effects in bulk.
 */
package com.branelia.kingdoms.BD.animation;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.model.ResourceSite;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.Position;
import com.branelia.kingdoms.BD.protocol.BattleEventInfo;
import com.branelia.kingdoms.BD.protocol.BattleTurn;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;

import java.util.List;

public interface EffectFactory {
    public void showPanel(final BattleTurn event);
    
    /**
     * Takes the sites, the current commander, which side it belongs to and the fight records as
     * protocol triples together, so one side's list can be refreshed in a single call.
     */
    public void updateList(final List<ResourceSite> caches,
            final Commander currentModel, final boolean leftSide,
            final List<ThreeIntMessage> fights);

    public void updateModel(final Commander commander, final boolean leftSide,
            final int interval);

    public void setVisible(final boolean visible);

    /**
     * Overloaded with the three-argument setVisibleAt below. Here the boolean picks a side; there
     * the first boolean is visibility, so argument types decide which one runs.
     */
    public void setVisibleAt(final boolean leftSide, final int targetCount);

    public void setItemVisible(final boolean visible, final ResourceSite site);

    public void setItemsVisible(final boolean visible, final List<BattleEventInfo> events);

    public void setVisibleWithImage(final boolean visible, final int size,
            final Drawable image);

    public void setVisibleAt(boolean visible, int size, boolean moveOnEnd);

    /**
     * Effect builders start here. Each takes the Animation to use and returns an AnimatedView.
     */
    AnimatedView createEffect(final Animation anim);

    AnimatedView createTimedEffect(final Animation anim);

    /**
     * The String selects a view by name. The Delayed and Timed forms below keep exactly the same
     * parameters, so a caller can change timing by changing only the method name.
     */
    AnimatedView createNamedEffect(final String view, final Animation anim,
            final boolean hideOnEnd);

    AnimatedView createDelayedNamedEffect(final String string,
            final Animation anim, final boolean hideOnEnd);

    AnimatedView createTimedNamedEffect(final String view, final Animation anim,
            final boolean hideOnEnd);

    /**
     * Model variants take a Commander, the same kind of data AnchoredModelEffect binds as a
     * portrait.
     */
    AnimatedView createModelEffect(final Commander c, final Animation anim, final boolean hideOnEnd);

    AnimatedView createEffect(final Animation anim, final boolean hideOnEnd);

    /**
     * Many createEffect overloads differ only in parameter types and order. An int where a boolean
     * was meant, or swapped arguments, silently picks another overload.
     */
    AnimatedView createEffect(final Animation anim, final boolean hideOnEnd, final int size);

    AnimatedView createDelayedEffect(final Animation anim);

    AnimatedView createEffect(final boolean leftSide, final Animation anim,
            final boolean hideOnEnd);

    AnimatedView createTimedModelEffect(final Commander commander,
            final Animation anim, final boolean hideOnEnd);

    AnimatedView createEffect(final boolean leftSide, final Animation anim, final int size);

    AnimatedView createEffect(final boolean leftSide, final Animation anim);

    /**
     * Adds a range after the size. Note that the Animation comes third here, not second.
     */
    AnimatedView createEffect(final boolean leftSide, final int size,
            final Animation anim, final int range);

    AnimatedView createDelayedModelEffect(final Commander commander,
            final Animation anim, final boolean hideOnEnd);

    AnimatedView createEffect(final boolean leftSide, final Animation anim,
            final Drawable bg, final boolean matrixRound, final String direction);

    /**
     * Takes two Animations, targetAnim and anim, plus a Position and a background. The overload at
     * the end of the group takes the same minus targetAnim.
     */
    AnimatedView createEffect(final boolean leftSide, final Animation targetAnim,
            final Animation anim, final Position info, final Drawable background);

    AnimatedView createDelayedEffect(final boolean leftSide,
            final Animation anim, final Drawable d, final int size);

    AnimatedView createTimedEffect(final boolean leftSide, final Animation anim,
            final Drawable d, final int size);

    AnimatedView createEffect(final Animation anim, final Drawable d,
            final boolean vertical);

    AnimatedView createEffect(final boolean leftSide, final Animation anim,
            final Drawable d, final int size);

    AnimatedView createEffect(final Animation anim, final int size);

    AnimatedView createEffect(boolean leftSide, final Animation anim,
            final int size, final String image);

    AnimatedView createEffect(boolean leftSide, final Animation anim,
            final int size, final String image, final boolean hideOnEnd);

    AnimatedView createTimedEffect(boolean leftSide, final Animation anim,
            final int size, final String image, final boolean hideOnEnd);

    /**
     * The tag and propName pair has a timed twin with identical parameters just below.
     */
    AnimatedView createEffect(final boolean leftSide,
            final Animation animation, final String tag, final int propName);

    AnimatedView createTimedEffect(boolean leftSide,
            final Animation animation, final String tag, final int propName);

    AnimatedView createTimedEffect(final boolean leftSide, final Animation anim,
            final boolean hideOnEnd);

    AnimatedView createEffect(final boolean leftSide, final Animation anim,
            final Position tag, final Drawable background); 

    /**
     * Bulk operations follow. hideAll and resetAll take a flag for whether the change is animated.
     */
    void clearEffects();

    public void hideAt(boolean leftSide, int size);

    void hideAll(boolean animate);

    void resetAll(boolean animate);

}
