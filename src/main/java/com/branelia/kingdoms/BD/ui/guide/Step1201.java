/*
 * Guide step shown only on the city panel that displays a hero tip and, when tapped, moves
 * straight to Step1203, passing over Step1202.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step1201 extends BaseStep {

	@Override
	protected boolean canShow() {
		// getTabPanel() is called twice; a null panel yields false, the same result instanceof
		// alone would give.
		return GameContext.getInstance().getTabPanel() == null ? 
				false : GameContext.getInstance().getTabPanel() instanceof CityPanel;
	}

	@Override
	protected void build() {
		createHeroTip(42002, 1,
				"\u5927\u4eba\uff0c\u5b64\u8eab\u5f81\u6218\u6050\u6015\u96be\u6210\u9738\u4e1a\uff01<br/>\u4f60\u53ef\u4ee5\u52a0\u5165\u5bb6\u65cf\uff0c\u5bfb\u627e\u5fd7\u540c\u9053\u5408\u7684\u670b\u53cb\uff0c\u548c\u5927\u5bb6\u4e00\u8d77\u5e73\u5b9a\u5929\u4e0b\uff01");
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
		return new Step1203();
	}
}
