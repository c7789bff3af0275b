/*
 * Last step of guide stage 2. If the current tab is a BagPage with at least one grid cell, it
 * highlights the soulbt inside the first cell. When tapped it sets guide flag 2, stores the new
 * flags and passes them to scheduleTask. It then sets guide mode to 0 and clicks the real button.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;
import android.widget.GridView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.BagPage;

/**
 * 新手流程2
 * 
 */
public class Step203 extends BaseStep {
	private View soulButton;
	private View highlightView;

	@Override
	protected void build() {
		AbstractScreen current = activity.getTabPanel();
		if (current instanceof BagPage) {
			BagPage bagPage = (BagPage) current;
			GridView gridView = bagPage.getGridView();
			// With no BagPage or an empty grid nothing is built, so soulButton and highlightView
			// stay null and getTargetView returns null.
			if (gridView != null && gridView.getChildCount() > 0) {
				View itemView = gridView.getChildAt(0);
				soulButton = itemView.findViewById(R.id.soulbt);
				highlightView = createHighlight(soulButton);
				showArrowAtView(highlightView, 0, 0, 0,
						"\u70b9\u51fb\u5151\u6362");
			}
		}
	}

	@Override
	protected View getTargetView() {
		return highlightView;
	}

	@Override
	protected void onSelClicked() {
		// The flag is set and stored even when build found no button; only the click below is
		// skipped in that case.
		long cityId = TextUtil.setFlag(CityState.player
				.getGuideFlags(), 2);
		CityState.player.setGuideFlags(cityId);
		scheduleTask(cityId);
		// guideMode is set to 0 before the click, so the soul button's handler runs with guide
		// mode already 0.
		GameContext.guideMode = 0;
		if (soulButton != null)
			soulButton.performClick();
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}
}
