/*
 * Second tip after Step601: clicking it sets guide flag 6 on the player and passes the new flags
 * to scheduleTask, so a later event 11041 no longer shows Step601.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;

public class Step602 extends BaseStep {

	@Override
	protected void build() {
		createHeroTip(43017, 1, "看我披挂上阵，杀退敌人！<br>让你的将领们好好休息吧，看看我和侍女们如何虐翻敌军！");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		long newId = TextUtil.setFlag(CityState.player.getGuideFlags(), 6);
		CityState.player.setGuideFlags(newId);
		scheduleTask(newId);
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}

}
