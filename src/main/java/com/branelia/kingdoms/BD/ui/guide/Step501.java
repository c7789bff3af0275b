/*
 * Offers a city-panel tip after a lost stage, shown by StepMgr when isPending returns true.
 * Clicking opens the battle guide dialog and no step follows; completion is tracked by guide flag
 * 5.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.ShowReportInvoker;
import com.branelia.kingdoms.BD.ui.dialog.BattleGuideDialog;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step501 extends BaseStep {

	protected static void clearGuide() {
		// Sends the flags with flag 5 added to ShowReportInvoker; this method does not change the
		// player's stored flags.
		long tutorialId = CityState.player.getGuideFlags();
		new ShowReportInvoker(TextUtil.setFlag(tutorialId, 5)).start();
	}
	
	public static boolean isPending() {
		if (GameContext.lastStageResult != -1) {
			return false;
		}
		// Hero count decides the result: 0 or 1 gives false, 2 or 3 gives true, and 4 or more
		// starts the flag 5 report if that flag is unset. Example: 3 heroes returns true; 5 heroes
		// with flag 5 unset starts the report and returns false.
		if (CityState.cities.getHeroCount() < 2) {
			return false;
		}
		if (CityState.cities.getHeroCount() < 4) {
			return true;
		}
		if (!isCompleted()) {
			clearGuide();
		}
		return false;
	}

	public static boolean isCompleted() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 5);
	}
	
	@Override
	protected boolean canShow() {
		return GameContext.getInstance().getTabPanel() == null ? false : GameContext.getInstance().getTabPanel() instanceof CityPanel;
	}

	@Override
	protected void build() {
		createHeroTip(43017, 1, "胜负乃兵家常事，立刻招神将复仇吧！<br>有兩位威震八方的神将前来投靠，绝技胜我百倍，如果能招来必能报仇雪恨！");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		new BattleGuideDialog().showDialog();
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}
}
