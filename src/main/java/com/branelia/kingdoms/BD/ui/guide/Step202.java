/*
 * Guide step that highlights storeBt and, when tapped, creates a BagPage, turns sorting on and
 * selects tab 3 before moving to Step203.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.hero.BagPage;

/**
 * 新手流程2
 * 
 */
public class Step202 extends BaseStep {
	private View storeButton;

	@Override
	protected void build() {
		storeButton = createHighlight(findGuideView(R.id.storeBt));
		showArrowAtView(storeButton, 3, 0, 0, "\u70b9\u51fb\u6253\u5f00\u80cc\u5305");
	}

	@Override
	protected View getTargetView() {
		return storeButton;
	}

	@Override
	protected void onSelClicked() {
		BagPage bagPage = new BagPage();
		// setSorted comes before selectTab, so the sort setting is in place when the tab is
		// selected.
		bagPage.setSorted(true);
		bagPage.selectTab(3);
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step203();
	}
}
