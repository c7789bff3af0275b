/*
 * Decides whether to show, and then shows, a city-panel tip after a battle. clearGuide returns
 * true only when lastBattleResult is -1 and no hero is recruited. When a hero already exists, it
 * sets guide flag 3 instead. Clicking the tip opens the battle guide dialog, and no step follows.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.ShowReportInvoker;
import com.branelia.kingdoms.BD.ui.dialog.BattleGuideDialog;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step301 extends BaseStep {

	// 返回true表示需要显示引导；已有武将时直接标记完成
	public static boolean clearGuide() {
		if (GameContext.lastBattleResult != -1) {
			return false;
		}
		if (CityState.cities.getHeroCount() < 1) {
			return true;
		}
		if (isCompleted()) {
			return false;
		}
		// Example: with one hero and flag 3 unset, flag 3 is added, the new flags go to
		// ShowReportInvoker and are then stored on the player, so isCompleted returns true
		// afterwards.
		long tutorialId = CityState.player.getGuideFlags();
		long taskId = TextUtil.setFlag(tutorialId, 3);
		new ShowReportInvoker(taskId).start();
		CityState.player.setGuideFlags(taskId);
		return false;
	}

	public static boolean isCompleted() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 3);
	}

	@Override
	protected boolean canShow() {
		return GameContext.getInstance().getTabPanel() == null ? false : GameContext.getInstance().getTabPanel() instanceof CityPanel;
	}

	@Override
	protected void build() {
		createHeroTip(42002, 1, "大人，敌将太强，我军惨败而归！<br>美女名将西施有沉鱼之貌，更身怀绝技，大人何不将她招至麾下！");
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
