/*
 * Final tip of the world-entry chain on the fief page. Clicking it sets guide flag 4, which marks
 * Step401 complete and lets StepMgr.tryTriggerAll try Step1201.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.FiefPage;

public class Step404 extends BaseStep {

	@Override
	protected boolean canShow() {
		return GameContext.getInstance().getTabPanel() == null ? false : GameContext.getInstance().getTabPanel() instanceof FiefPage;
	}

	@Override
	protected void build() {
		createHeroTip(42002, 1, "在这里武力就是一切！<br>你可以对附近的任何领主发起战争，抢夺他们的财富，也可以吞并他们的领地，天下是你的！");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		// scheduleTask receives the same updated flags that were just stored on the player.
		long newId = TextUtil.setFlag(CityState.player.getGuideFlags(), 4);
		CityState.player.setGuideFlags(newId);
		scheduleTask(newId);
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}
}
