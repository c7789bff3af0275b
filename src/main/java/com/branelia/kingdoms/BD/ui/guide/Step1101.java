package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.invoker.ShowReportInvoker;

/**
 * 新手流程11
 * 
 */
public class Step1101 extends BaseStep {

	/**
	 * Shows a hero tip covering the whole container; tapping anywhere continues.
	 */
	@Override
	protected void build() {
		createHeroTip(42002, 1,
				"\u53c8\u8d62\u4e86\uff0c\u5927\u4eba\u679c\u7136\u82f1\u52c7\uff01<br>\u540e\u9762\u7684\u526f\u672c\u4f1a\u8d8a\u6765\u8d8a\u96be\uff0c\u6211\u4e3a\u5927\u4eba\u8bad\u7ec3\u4e86\u4e00\u6279\u9a81\u52c7\u7684\u58eb\u5175\uff0c\u8bf7\u8ddf\u6211\u53bb\u62db\u52df\u5427\uff01");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		// The city page can still be null after returning, and then no building is opened.
		activity.goHome();
		if (activity.getScrollPanel() != null)
			activity.getScrollPanel().openBuilding(5410);
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1102();
	}

	/**
	 * True once stage 11 is recorded in the player's guide flags.
	 */
	public static boolean clearGuide() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 11);
	}

	/**
	 * The guide flags with stage 11 set are stored as the player's guide flags and reported.
	 */
	public static void claimStage11() {
		long cityId = TextUtil.setFlag(CityState.player
				.getGuideFlags(), 11);
		CityState.player.setGuideFlags(cityId);
		(new ShowReportInvoker(cityId)).start();
	}

	/**
	 * Stages 11, 12 and 13 are applied in turn, each to the previous result, so one store and one
	 * report cover all three.
	 */
	public static void claimStage11To13() {
		long cityId = TextUtil.setFlag(CityState.player
				.getGuideFlags(), 11);
		cityId = TextUtil.setFlag(cityId, 12);
		cityId = TextUtil.setFlag(cityId, 13);
		CityState.player.setGuideFlags(cityId);
		(new ShowReportInvoker(cityId)).start();
	}
}
