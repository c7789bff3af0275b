/*
 * Opens a chain of world-entry tips on the city panel, handing over to Step402 when dismissed.
 * clearGuide is true once the player is level 10 or higher and bonusData.hasId() holds.
 * isCompleted reads guide flag 4, which Step404 sets at the end of the chain.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step401 extends BaseStep {

	public static boolean clearGuide() {
		return CityState.player.getLevel() >= 10 && CityState.bonusData.hasId();
	}

	public static boolean isCompleted() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 4);
	}

	@Override
	protected boolean canShow() {
		return GameContext.getInstance().getTabPanel() == null ? false : GameContext.getInstance().getTabPanel() instanceof CityPanel;
	}

	@Override
	protected void build() {
		createHeroTip(42002, 1, "恭喜大人，通往世界的大门已经开启！<br>我们兵多将广，是时候和外面的领主们一决高下了，让天下英雄知道您的威名！");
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
		return new Step402();
	}

}
