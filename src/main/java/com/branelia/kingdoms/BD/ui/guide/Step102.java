package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

public class Step102 extends BaseStep {
	
	 private View targetView;
	
	@Override
	protected boolean canShow() {
		return GameContext.getInstance().getTabPanel()==null ? false:GameContext.getInstance().getTabPanel() instanceof CityPanel ;
	}
	
	@Override
	protected void build() { 
		targetView = createHighlight(findGuideView(R.id.actBt));
		showArrowAtView(targetView, 3, 0, 0, "点击挑战副本");
	}
	
	@Override
	protected View getTargetView() {
		return targetView ;
	}
	
	@Override
	protected void onSelClicked() {
		activity.refresh();
		// The guide flags with flag 1 are stored and also passed to scheduleTask. There is no next
		// step, so the guide hides after this.
		long cityId = TextUtil.setFlag(CityState.player.getGuideFlags(), 1);
		CityState.player.setGuideFlags(cityId);
		scheduleTask(cityId);
	}
	
	@Override
	protected BaseStep getNextStep() {
		return null;
	}

}
