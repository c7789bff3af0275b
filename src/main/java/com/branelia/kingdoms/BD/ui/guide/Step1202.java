/*
 * Guide step that highlights the homeBt guide view with an arrow and, when tapped, returns home
 * and moves to Step1203.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;

public class Step1202 extends BaseStep {
	private View homeButton;

	@Override
	protected void build() {
		homeButton = createHighlight(findGuideView(R.id.homeBt));
		showArrowAtView(homeButton, 2, 0, 0, "\u70b9\u51fb\u56de\u5230\u4e3b\u57ce");
	}

	@Override
	protected View getTargetView() {
		return homeButton;
	}

	@Override
	protected void onSelClicked() {
		activity.goHome();
	}

	@Override
	protected BaseStep getNextStep() {
		// Step1201 also leads to Step1203, so both paths meet at the main menu step.
		return new Step1203();
	}
}
