/*
 * Points an arrow at the highlighted attack button on the city panel; selecting it opens the fief
 * page and moves on to Step403.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step402 extends BaseStep {

	/**
	 * Stays null until build runs. getTargetView returns it, so the step hangs on this
	 * highlight.
	 */
	private View attackButton;

	@Override
	protected boolean canShow() {
		return GameContext.getInstance().getTabPanel() == null ? false : GameContext.getInstance().getTabPanel() instanceof CityPanel;
	}

	@Override
	protected void build() {
		attackButton = createHighlight(findGuideView(R.id.attackBt));
		showArrowAtView(attackButton, 3, 0, 0, "开始闯荡世界");
	}

	@Override
	protected View getTargetView() {
		return attackButton;
	}

	@Override
	protected void onSelClicked() {
		// Opening the fief page here is what lets Step403's canShow succeed, since that method
		// only accepts a FiefPage tab panel.
		activity.getFiefPage().open();
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step403();
	}
}
