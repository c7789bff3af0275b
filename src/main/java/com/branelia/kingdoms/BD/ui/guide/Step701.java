/*
 * Shows the first tip for event 11051 and hands over to Step702. clearGuide returns whether guide
 * flag 7 is set, and StepMgr only shows this step while it is not.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;

public class Step701 extends BaseStep {
	
	public static boolean clearGuide() {
		return TextUtil.hasFlag(CityState.player.getGuideFlags(), 7);
	}

	@Override
	protected void build() {
		createHeroTip(43017, 1, "敌军人多势众，我们需要援军！<br>我雇佣了神秘的月之骑士加入我们，希望能与之抗衡……");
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
		return new Step702();
	}

}
