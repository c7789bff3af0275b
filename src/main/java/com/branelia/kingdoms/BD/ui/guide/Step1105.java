/*
 * Opening step of guide stage 12: on the city panel it shows a hero tip and, when tapped, opens
 * building 5600 before moving to Step1106. The static helpers work on the player's guide flags.
 * clearGuide tests flag 12. canStartStage12 requires flag 11 set, flag 12 unset and flag 62 unset.
 * claimStage12 sets flag 12, stores the result and starts a ShowReportInvoker with it.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.ShowReportInvoker;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

/**
 * 新手流程12
 * 
 */
public class Step1105 extends BaseStep {

	@Override
	protected boolean canShow() {
		AbstractScreen current = GameContext.getInstance().getTabPanel();
		boolean result = current != null && current instanceof CityPanel;
		return result;
	}

	@Override
	protected void build() {
		createHeroTip(42002, 1,
				"\u597d\u6781\u4e86\uff0c\u6211\u519b\u5b9e\u529b\u5927\u589e\uff01<br>\u4f46\u522b\u5fd8\u4e86\uff0c\u5f97\u540d\u5c06\u8005\u624d\u80fd\u5f97\u5929\u4e0b\uff0c\u4e3b\u57ce\u7684\u9152\u9986\u82f1\u96c4\u4e91\u96c6\uff0c\u4f55\u4e0d\u53bb\u62db\u52df\u4e00\u4e9b\u66f4\u5f3a\u5c06\u9886\uff01");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		// Unlike Step1101, goHome is not called first; the building opens only when a scroll panel
		// exists.
		if (activity.getScrollPanel() != null)
			activity.getScrollPanel().openBuilding(5600);
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1106();
	}

	public static boolean clearGuide() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 12);
	}

	public static boolean canStartStage12() {
		return Step1101.clearGuide() && !clearGuide()
				&& !TextUtil.hasFlag(CityState.player
						.getGuideFlags(), 62);
	}

	public static void claimStage12() {
		// cityId holds the guide flags with flag 12 added; it is stored on the player before the
		// invoker starts, so the player state already shows the flag while the report is sent.
		long cityId = TextUtil.setFlag(CityState.player
				.getGuideFlags(), 12);
		CityState.player.setGuideFlags(cityId);
		(new ShowReportInvoker(cityId)).start();
	}
}
