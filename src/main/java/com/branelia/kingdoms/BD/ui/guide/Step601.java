/*
 * Shows the first of two tips for event 11041, then hands over to Step602. clearGuide only reports
 * whether guide flag 6 is already set, and StepMgr shows this step while it is not.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;

public class Step601 extends BaseStep {

	public static boolean clearGuide() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 6);
	}

	@Override
	protected void build() {
		createHeroTip(43017, 1, "西施拜见大人，特带兵来助战！<br>我乃紫色名将，战力超强，我的侍女们可都是神箭手！");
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
		return new Step602();
	}
}
