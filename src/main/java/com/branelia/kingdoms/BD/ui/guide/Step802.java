/*
 * Closes the Step801 sequence: a click adds guide flag 8 to the player's flags, saves them and
 * hands them to scheduleTask, so the event 11061 tip is not repeated.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;

public class Step802 extends BaseStep {

	@Override
	protected void build() {
		createHeroTip(43017, 1, "请大人派出其他猛将出战吧！<br><br>敌军中有强力BOSS，大人请小心应对，我们后会有期！");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		long newId = TextUtil.setFlag(CityState.player.getGuideFlags(), 8);
		CityState.player.setGuideFlags(newId);
		scheduleTask(newId);
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}

}
