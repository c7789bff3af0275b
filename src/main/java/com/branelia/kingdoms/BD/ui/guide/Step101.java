/*
 * Second step of the chain: it shows a centred hero tip for resource 42002 at level 1, and after
 * the 1-second delay a tap on the overlay goes on to Step102.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step101 extends BaseStep {
	
	
	protected boolean canShow(){
		return GameContext.getInstance().getTabPanel()==null? false:GameContext.getInstance().getTabPanel() instanceof CityPanel;
	} 

	@Override
	protected void build() {
		createHeroTip(42002, 1, "小女子愿跟随领主大人征战天下！<br>副本是磨练全军实力的好地方，<br>请大人发下号令，一起踏平副本！");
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
		return new Step102();
	}
	
}
