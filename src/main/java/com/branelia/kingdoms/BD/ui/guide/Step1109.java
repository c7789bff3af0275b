/*
 * Opening step of guide stage 13: on the city panel it shows a hero tip, takes no action on tap
 * and moves to Step1110. clearGuide tests flag 13, and canStartStage13 allows the stage only when
 * flags 11 and 12 are set and 13 is not. claimStage13 sets flag 13, stores the new flags and
 * starts a ShowReportInvoker with them.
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
 * 新手流程13
 * 
 */
public class Step1109 extends BaseStep {

	@Override
	protected boolean canShow() {
		AbstractScreen current = GameContext.getInstance().getTabPanel();
		boolean result = current != null && current instanceof CityPanel;
		return result;
	}

	@Override
	protected void build() {
		createHeroTip(42002, 1,
				"\u606d\u559c\u5927\u4eba\u62db\u52df\u5230\u4e86\u65b0\u7684\u5927\u5c06\uff01<br>\u6253\u526f\u672c\u7684\u65f6\u5019\uff0c\u6d3e\u9063\u5927\u5c06\u51fa\u6218\u4e00\u5b9a\u66f4\u6709\u80dc\u7b97\uff0c\u6211\u4eec\u53bb\u8bd5\u8bd5\u5427\uff01");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	/**
	 * No action is taken on tap; the next screen comes from Step1110.
	 */
	@Override
	protected void onSelClicked() {
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1110();
	}

	public static boolean clearGuide() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 13);
	}

	public static boolean canStartStage13() {
		// Unlike canStartStage12, flag 62 is not checked here.
		return Step1101.clearGuide() && Step1105.clearGuide()
				&& !clearGuide();
	}

	public static void claimStage13() {
		long cityId = TextUtil.setFlag(CityState.player
				.getGuideFlags(), 13);
		CityState.player.setGuideFlags(cityId);
		(new ShowReportInvoker(cityId)).start();
	}

}
