/*
 * Opens a two-tip sequence for event 11061 and passes on to Step802. clearGuide is true once guide
 * flag 8 is set, which stops StepMgr from showing this step again.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;

public class Step801 extends BaseStep {

	public static boolean clearGuide() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 8);
	}

	@Override
	protected void build() {
		createHeroTip(43017, 1, "我身负重伤，特来向大人告辞。<br><br>经过上次的恶战，月骑全部阵亡，我也无法参战，日后再报效大人。");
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
		return new Step802();
	}

}
