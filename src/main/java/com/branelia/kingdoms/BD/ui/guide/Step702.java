/*
 * Follows Step701: clicking stores guide flag 7 on the player and hands the updated flags to
 * scheduleTask, after which Step701.clearGuide returns true and event 11051 shows nothing.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;

public class Step702 extends BaseStep {

	@Override
	protected void build() {
		createHeroTip(43017, 1, "趁敌军立足不稳，快派月骑出战！<br>据说月骑无比骁勇，让敌人来试试雇佣军的厉害吧！");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		long newId = TextUtil.setFlag(CityState.player.getGuideFlags(), 7);
		CityState.player.setGuideFlags(newId);
		scheduleTask(newId);
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}

}
