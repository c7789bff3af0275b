/*
 * Shows a city-panel tip after a lost battle when exactly one hero is recruited, and opens the
 * battle guide dialog on click. Completion is guide flag 9, which clearGuide sets itself once two
 * or more heroes exist.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.ShowReportInvoker;
import com.branelia.kingdoms.BD.ui.dialog.BattleGuideDialog;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step901 extends BaseStep {

	// 返回true表示需要显示引导；武将已够时直接标记完成
	public static boolean clearGuide() {
		if (GameContext.lastBattleResult != -1) {
			return false;
		}
		// Hero count decides the result: 0 returns false, 1 returns true, and 2 or more marks flag
		// 9 if it is unset. Example: 3 heroes with flag 9 unset stores the new flags, starts the
		// report and returns false.
		if (CityState.cities.getHeroCount() < 1) {
			return false;
		}
		if (CityState.cities.getHeroCount() < 2) {
			return true;
		}
		if(!isCompleted()){
			long tutorialId = CityState.player.getGuideFlags();
			long id = TextUtil.setFlag(tutorialId, 9);
			CityState.player.setGuideFlags(id);
			// setFlag is applied again to the original flags, which gives the same value that was
			// just stored.
			new ShowReportInvoker(TextUtil.setFlag(tutorialId, 9)).start();
		}
		return false;
	}

	public static boolean isCompleted() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 9);
	}
	
	@Override
	protected boolean canShow() {
		return GameContext.getInstance().getTabPanel() == null ? false : GameContext.getInstance().getTabPanel() instanceof CityPanel;
	}

	@Override
	protected void build() {
		createHeroTip(43017, 1, "呜呜呜~大人，敌军好强，奴家战败了！<br>常山赵子龙身怀绝技，实力远在我之上，将他招致麾下我们一定能取胜！");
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
