package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step402 extends BaseStep {

	/**
	 * Stays null until initGuide runs. getTargetView returns it, so the step hangs on this
	 * highlight.
	 */
	private View attackButton;

	@Override
	protected boolean isScreenReady() {
		return GameContext.getInstance().getCurrentScreen() == null ? false : GameContext.getInstance().getCurrentScreen() instanceof CityPanel;
	}

	@Override
	protected void initGuide() {
		attackButton = createHighlight(findGuideView(R.id.attackBt));
		showArrowAtView(attackButton, 3, 0, 0, "开始闯荡世界");
	}

	@Override
	protected View getTargetView() {
		return attackButton;
	}

	@Override
	protected void onFinish() {
		// Step403 waits for a FiefPage screen, so the chain only continues once that screen is
		// current.
		activity.getWorldMap().open();
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step403();
	}
}
