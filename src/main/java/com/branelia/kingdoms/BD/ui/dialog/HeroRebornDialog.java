/*
 * Shows the outcome of a hero's rebirth, reusing the detail dialog layout. The level views are
 * hidden, and the success or failure art is chosen in the constructor. The header and card icon
 * are filled from the hero. After a successful rebirth, setupProps lists the hero's fixed skills
 * under a heading in the props layout, and closing the dialog refreshes the game. playEffect is
 * left empty, so no effect plays.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CardBinder;

/**
 * 英雄重生对话框
 * 
 */
public class HeroRebornDialog extends DetailDialogBase {

	private Officer hero;
	private boolean reborn;

	/**
	 * reborn true shows the success art and lets setupProps list the hero's fixed skills. False
	 * shows the failure art, swaps the background and lists no skills.
	 */
	public HeroRebornDialog(Officer hero, boolean reborn) {
		this.hero = hero;
		this.reborn = reborn;

		ViewUtil.hide((View) rootView, R.id.lvl);
		ViewUtil.hide((View) rootView, R.id.lvlTxt);
		if (reborn) {
			ViewUtil.setImage(rootView, R.id.cong, R.drawable.cong_reborn);
		} else {
			// On failure the skill list is turned off here, and setupProps also checks reborn,
			// so no skills show in either path.
			showSkills = false;
			ViewUtil.setImage(rootView, R.id.cong, R.drawable.reborn_fail);
			ViewUtil.setBackground(rootView, R.drawable.hero_reborn_bg);
		}
	}

	protected View createSkillView(ArmyReport skill) {
		View view = ViewUtil.inflateView();
		// Each skill icon is loaded at a 20 by 20 size, scaled by the screen density.
		new IconLoader(skill.getInfo().getIcon(), view.findViewById(R.id.icon),
				20 * GameContext.density, 20 * GameContext.density);
		ViewUtil.setText(view.findViewById(R.id.name), skill.getInfo()
				.getName());
		return view;
	}

	protected void addSkillViews(ViewGroup viewGroup) {
		TextView text = ViewUtil.createTextView();
		ViewUtil.setText(text,
				TextUtil.colorText("将领的固定技能如下：", R.color.k7_color12));
		viewGroup.addView(text);
		// There is one row per fixed skill, in the order the hero returns them.
		for (ArmyReport skill : hero.getFixedSkills()) {
			View v = createSkillView(skill);
			viewGroup.addView(v);
			((LinearLayout.LayoutParams) v.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
		}
	}

	@Override
	protected void setupProps() {
		if (reborn) {
			addSkillViews((ViewGroup) rootView.findViewById(R.id.propsLayout));
		}
	}

	@Override
	protected void playEffect() {
	}

	@Override
	protected int getTargetLevel() {
		// The target level is just the hero's current level, because rebirth shows no level
		// change.
		return hero.getLevel();
	}

	@Override
	protected void fillHeader() {
		ViewUtil.setText(rootView.findViewById(R.id.type), hero.getTypeName());
		ViewUtil.setText(rootView.findViewById(R.id.name), hero.getDisplayName());
	}

	@Override
	protected void fillIcon() {
		CardBinder.bindOfficer(rootView.findViewById(R.id.iconLayout), hero);
	}

	@Override
	protected void onDismissed() {
		super.onDismissed();
		// Only a successful rebirth refreshes the game, since a failure leaves nothing to update.
		if (reborn)
			game.refresh();
	}
}
