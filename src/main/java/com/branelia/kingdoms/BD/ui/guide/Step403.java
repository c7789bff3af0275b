/*
 * Shows a tip on the fief page that names the sector of the player's main city, then hands over to
 * Step404; canShow is false unless the current tab panel is a FiefPage.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.FiefPage;

public class Step403 extends BaseStep {

	@Override
	protected boolean canShow() {
		return GameContext.getInstance().getTabPanel() == null ? false : GameContext.getInstance().getTabPanel() instanceof FiefPage;
	}

	@Override
	protected void build() {
		createHeroTip(42002, 1, "领主大人，欢迎来到领主纷争的世界！<br>你现在只有1块领地，位于" + CityState.player.getMainCity().getSectorName()+"境内；");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step404();
	}

}
