/*
 * Guide step that highlights mainMenuBt with an arrow and, when tapped, clicks that button and
 * moves to Step1204.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;

public class Step1203 extends BaseStep {
	private View menuButton;

	@Override
	protected void build() {
		menuButton = createHighlight(findGuideView(R.id.mainMenuBt));
		showArrowAtView(menuButton, 2, 0, 0, "\u70b9\u51fb\u9009\u62e9\u5bb6\u65cf");
	}

	@Override
	protected View getTargetView() {
		return menuButton;
	}

	@Override
	protected void onSelClicked() {
		// The button is looked up again with findGuideView rather than clicking the highlight, so
		// the real button's own handler runs.
		findGuideView(R.id.mainMenuBt).performClick();
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1204();
	}
}
