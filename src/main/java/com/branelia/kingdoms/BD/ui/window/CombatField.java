package com.branelia.kingdoms.BD.ui.window;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.animation.AnchorOverlayView;
import com.branelia.kingdoms.BD.animation.AnchoredLayoutEffect;
import com.branelia.kingdoms.BD.animation.AnchoredModelEffect;
import com.branelia.kingdoms.BD.animation.AnimatedView;
import com.branelia.kingdoms.BD.animation.BackgroundDrawableEffect;
import com.branelia.kingdoms.BD.animation.BackgroundImageEffect;
import com.branelia.kingdoms.BD.animation.ClearTagEffect;
import com.branelia.kingdoms.BD.animation.EffectFactory;
import com.branelia.kingdoms.BD.animation.ItemBadgeEffect;
import com.branelia.kingdoms.BD.animation.SkillNameEffect;
import com.branelia.kingdoms.BD.animation.SkillScreenView;
import com.branelia.kingdoms.BD.animation.SlideEffect;
import com.branelia.kingdoms.BD.animation.TagEffect;
import com.branelia.kingdoms.BD.animation.TextValueView;
import com.branelia.kingdoms.BD.animation.TimedCountEffect;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.Position;
import com.branelia.kingdoms.BD.model.ResourceSite;
import com.branelia.kingdoms.BD.protocol.BattleEventInfo;
import com.branelia.kingdoms.BD.protocol.BattleTurn;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;
import com.branelia.kingdoms.BD.ui.hero.ActivatingScreen;
import com.branelia.kingdoms.BD.ui.listener.ModelOpenListener;

import java.util.List;

/**
 * The battle field a report is played back on (BattleLogBuilder draws through it): on each side
 * its commander, its troops with their soldiers, the troop in front (lAmyFrame, rAmyFrame) with
 * its count and strength, its hit, its labels and the troop it sends; in the middle the round and
 * a skill's show (screenSkillFrame).
 */
public class CombatField extends ActivatingScreen implements EffectFactory {

	private ViewGroup container;

	/** The views of one side. */
	private class Side {
		View frame, count, strength, hit, label, mover;
		TextView hero;
		ViewGroup troops;

		Side(int frame, int count, int strength, int hit, int label, int mover, int hero, int troops) {
			this.frame = findView(frame);
			this.count = findView(count);
			this.strength = findView(strength);
			this.hit = findView(hit);
			this.label = findView(label);
			this.mover = findView(mover);
			this.hero = (TextView) findView(hero);
			this.troops = (ViewGroup) findView(troops);
		}

		/** The row of that troop in the side's list, or null. */
		View row(int troopId) {
			return troops.findViewWithTag(Integer.valueOf(troopId));
		}
	}

	private Side left;
	private Side right;

	private Side side(boolean leftSide) {
		return leftSide ? left : right;
	}

	@Override
	protected View getContentView() {
		return container;
	}

	@Override
	protected void prepare() {
		container = (ViewGroup) game.inflate(R.layout.combat_field);
		left = new Side(R.id.lAmyFrame, R.id.lAmyCnt, R.id.lAmyHP, R.id.lHit, R.id.lEff, R.id.lAttack, R.id.lHero,
				R.id.lAmyList);
		right = new Side(R.id.rAmyFrame, R.id.rAmyCnt, R.id.rAmyHP, R.id.rHit, R.id.rEff, R.id.rAttack, R.id.rHero,
				R.id.rAmyList);
		game.addToScreen(container);
	}

	@Override
	protected void release() {
		game.removeView(container);
	}

	/** The troop's name and its soldiers, as its row shows them. */
	private static String troopText(ResourceSite site) {
		String name = String.valueOf(site.getTypeId());
		try {
			name = ((ItemTemplate) CacheMgr.troopPropTable.getEntry(Integer.valueOf(site.getTypeId()))).getName();
		} catch (GameException e) {
			e.printStackTrace();
		}
		return name + " " + site.getCapacity();
	}

	/** A drawable that shows: the troop's shadow stands in for a picture that is missing. */
	private Drawable shown(Drawable d) {
		return d != null ? d : game.loadDrawableById(R.drawable.troop_shadow);
	}

	// ---- the panel ----

	public void showPanel(final BattleTurn event) {
		if (event != null)
			ViewUtil.setText(findView(R.id.roundNum), "第" + event.getRound() + "回合");
	}

	public void updateList(final List<ResourceSite> caches, final Commander currentModel, final boolean leftSide,
			final List<ThreeIntMessage> fights) {
		Side s = side(leftSide);
		s.troops.removeAllViews();
		if (caches == null)
			return;
		for (ResourceSite site : caches) {
			TextView row = new TextView(container.getContext());
			row.setTextColor(0xFFF5E9C8);
			row.setTag(Integer.valueOf(site.getTypeId()));
			row.setText(troopText(site));
			s.troops.addView(row);
		}
	}

	public void updateModel(final Commander commander, final boolean leftSide, final int interval) {
		ViewUtil.setText(side(leftSide).hero,
				commander == null || commander.getTemplate() == null ? "" : commander.getTemplate().getName());
		// a tap on the side's commander opens his page
		side(leftSide).hero.setOnClickListener(new ModelOpenListener(commander));
	}

	/** Shows the side (BattleLogBuilder passes the side: "only shows the side"). */
	public void setVisible(final boolean visible) {
		ViewUtil.show(side(visible).frame);
	}

	/** The soldiers of the side's troop in front. */
	public void setVisibleAt(final boolean leftSide, final int targetCount) {
		ViewUtil.setText(side(leftSide).count, Integer.valueOf(targetCount));
	}

	/** The troop's row of the side (visible names the side) shows its soldiers now. */
	public void setItemVisible(final boolean visible, final ResourceSite site) {
		if (site != null)
			ViewUtil.setText(side(visible).row(site.getTypeId()), troopText(site));
	}

	/** The rows of the troops the events name are shown on the side (visible names the side). */
	public void setItemsVisible(final boolean visible, final List<BattleEventInfo> events) {
		for (BattleEventInfo e : events)
			ViewUtil.show(side(visible).row(e.getType().intValue()));
	}

	/** The troop's row of the side (visible names the side) takes the picture of its newest effect. */
	public void setVisibleWithImage(final boolean visible, final int size, final Drawable image) {
		ViewUtil.setBackground(side(visible).row(size), image);
	}

	/** The troop size of the side (visible names the side) stands in front. */
	public void setVisibleAt(boolean visible, int size, boolean moveOnEnd) {
		side(visible).frame.setTag(Integer.valueOf(size));
		ViewUtil.show(side(visible).frame);
	}

	/** The strength of the side's troop in front. */
	public void hideAt(boolean leftSide, int size) {
		ViewUtil.setText(side(leftSide).strength, Integer.valueOf(size));
	}

	/** The side's hit, labels and sent troop are put away (animate names the side). */
	public void hideAll(boolean animate) {
		Side s = side(animate);
		ViewUtil.setInvisible(s.hit);
		ViewUtil.setInvisible(s.label);
		ViewUtil.setInvisible(s.mover);
	}

	/** The side's troop in front stands in its place again (animate names the side). */
	public void resetAll(boolean animate) {
		side(animate).frame.clearAnimation();
		ViewUtil.show(side(animate).frame);
	}

	public void clearEffects() {
		for (Side s : new Side[] { left, right }) {
			s.hit.clearAnimation();
			s.label.clearAnimation();
			s.mover.clearAnimation();
		}
		ViewUtil.setInvisible(findView(R.id.midSkill));
		ViewUtil.setInvisible(findView(R.id.screenSkillFrame));
	}

	// ---- the effects ----

	/** A view that shows text while its animation plays. */
	private AnimatedView text(int id, String text, Animation anim, boolean hideOnEnd) {
		ViewUtil.setText(findView(id), text);
		return new AnimatedView(findView(id), anim, hideOnEnd);
	}

	public AnimatedView createEffect(final Animation anim) {
		return new AnimatedView(findView(R.id.midRound), anim, false);
	}

	public AnimatedView createTimedEffect(final Animation anim) {
		return new SkillScreenView(findView(R.id.screenSkillFrame), container, anim);
	}

	public AnimatedView createNamedEffect(final String view, final Animation anim, final boolean hideOnEnd) {
		return text(R.id.screenSkillName, view, anim, hideOnEnd);
	}

	public AnimatedView createDelayedNamedEffect(final String string, final Animation anim, final boolean hideOnEnd) {
		return text(R.id.upperSkillName, string, anim, hideOnEnd);
	}

	public AnimatedView createTimedNamedEffect(final String view, final Animation anim, final boolean hideOnEnd) {
		return text(R.id.screenSkillName1, view, anim, hideOnEnd);
	}

	public AnimatedView createModelEffect(final Commander c, final Animation anim, final boolean hideOnEnd) {
		return new AnchoredModelEffect(findView(R.id.screenHeroIcon), null, anim, c, hideOnEnd);
	}

	public AnimatedView createEffect(final Animation anim, final boolean hideOnEnd) {
		return new AnimatedView(findView(R.id.screenSkillLight), anim, hideOnEnd);
	}

	/** The skill's band takes the background size (a drawable id) when done; -1 keeps it. */
	public AnimatedView createEffect(final Animation anim, final boolean hideOnEnd, final int size) {
		return new TimedCountEffect(findView(R.id.screenSkillBg), anim, hideOnEnd, size);
	}

	public AnimatedView createDelayedEffect(final Animation anim) {
		return new AnimatedView(findView(R.id.midRound), anim, false);
	}

	public AnimatedView createEffect(final boolean leftSide, final Animation anim, final boolean hideOnEnd) {
		return new AnimatedView(side(leftSide).frame, anim, hideOnEnd);
	}

	public AnimatedView createTimedModelEffect(final Commander commander, final Animation anim,
			final boolean hideOnEnd) {
		return new AnchoredModelEffect(findView(R.id.screenHeroIcon1), null, anim, commander, hideOnEnd);
	}

	/** The side's effect of that id (size) ends. */
	public AnimatedView createEffect(final boolean leftSide, final Animation anim, final int size) {
		return new ClearTagEffect(side(leftSide).label, anim);
	}

	public AnimatedView createEffect(final boolean leftSide, final Animation anim) {
		return new AnimatedView(side(leftSide).frame, anim, false);
	}

	public AnimatedView createEffect(final boolean leftSide, final int size, final Animation anim, final int range) {
		return new AnimatedView(side(leftSide).frame, anim, false);
	}

	/** The commander leaves the skill's show and stands on the other portrait. */
	public AnimatedView createDelayedModelEffect(final Commander commander, final Animation anim,
			final boolean hideOnEnd) {
		return new AnchoredModelEffect(findView(R.id.screenHeroIcon1), findView(R.id.screenHeroIcon), anim, commander,
				hideOnEnd);
	}

	public AnimatedView createEffect(final boolean leftSide, final Animation anim, final Drawable bg,
			final boolean matrixRound, final String direction) {
		return new SkillNameEffect(findView(R.id.midSkill), side(leftSide).frame, anim, bg, direction);
	}

	public AnimatedView createEffect(final boolean leftSide, final Animation targetAnim, final Animation anim,
			final Position info, final Drawable background) {
		ViewUtil.setBackground(side(leftSide).label, background);
		return new TagEffect(side(leftSide).label, targetAnim, info);
	}

	/** The side's troop is sent across by size and stays there (the right side's goes left). */
	public AnimatedView createDelayedEffect(final boolean leftSide, final Animation anim, final Drawable d,
			final int size) {
		ViewUtil.setBackground(side(leftSide).mover, shown(d));
		// it sets off from its side's edge; the slide keeps it by its left margin
		ViewUtil.setLeftMargin(side(leftSide).mover, leftSide ? 0 : container.getWidth() - side(leftSide).mover.getWidth());
		return new SlideEffect(side(leftSide).mover, anim, shown(d), leftSide ? size : -size);
	}

	/** The troop's picture at the left edge size (-1: at the side's troop in front). */
	public AnimatedView createTimedEffect(final boolean leftSide, final Animation anim, final Drawable d,
			final int size) {
		return new AnchoredLayoutEffect(leftSide, side(leftSide).mover, side(leftSide).frame, anim, shown(d),
				Math.max(0, size));
	}

	public AnimatedView createEffect(final Animation anim, final Drawable d, final boolean vertical) {
		return new BackgroundDrawableEffect(findView(R.id.screenSkillImg), anim, d, vertical);
	}

	/** The side's troop of that id (size) stands in front with its picture. */
	public AnimatedView createEffect(final boolean leftSide, final Animation anim, final Drawable d, final int size) {
		return new ItemBadgeEffect(side(leftSide).frame, leftSide, anim, shown(d), size);
	}

	/** The round's banner. */
	public AnimatedView createEffect(final Animation anim, final int size) {
		ViewUtil.setText(findView(R.id.roundNum), "第" + size + "回合");
		return new AnimatedView(findView(R.id.midRound), anim, false);
	}

	public AnimatedView createEffect(boolean leftSide, final Animation anim, final int size, final String image) {
		return new BackgroundImageEffect(side(leftSide).hit, anim, true, true, size, image);
	}

	public AnimatedView createEffect(boolean leftSide, final Animation anim, final int size, final String image,
			final boolean hideOnEnd) {
		return new BackgroundImageEffect(side(leftSide).hit, anim, hideOnEnd, true, size, image);
	}

	public AnimatedView createTimedEffect(boolean leftSide, final Animation anim, final int size, final String image,
			final boolean hideOnEnd) {
		return new BackgroundImageEffect(side(leftSide).mover, anim, hideOnEnd, true, size, image);
	}

	/** A label of the side; propName is where it stands (-1: in its place). */
	public AnimatedView createEffect(final boolean leftSide, final Animation animation, final String tag,
			final int propName) {
		return new TextValueView(side(leftSide).label, animation, tag, Math.max(0, propName));
	}

	public AnimatedView createTimedEffect(boolean leftSide, final Animation animation, final String tag,
			final int propName) {
		return new TextValueView(side(leftSide).label, animation, tag, Math.max(0, propName));
	}

	/** The side's hit over its troop in front. */
	public AnimatedView createTimedEffect(final boolean leftSide, final Animation anim, final boolean hideOnEnd) {
		return new AnchorOverlayView(side(leftSide).hit, side(leftSide).frame, anim);
	}

	public AnimatedView createEffect(final boolean leftSide, final Animation anim, final Position tag,
			final Drawable background) {
		ViewUtil.setBackground(side(leftSide).label, background);
		return new TagEffect(side(leftSide).label, anim, tag);
	}
}
