/*
 * Guide step that highlights belowBtn and, when tapped, calls CityState.switchToCity(14) and then
 * clicks the button; no next step follows.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;

public class Step1205 extends BaseStep {
	private View belowButton;
	private View highlightView;

	@Override
	protected void build() {
		belowButton = findGuideView(R.id.belowBtn);
		highlightView = createHighlight(belowButton);
	}

	@Override
	protected View getTargetView() {
		return highlightView;
	}

	@Override
	protected void onSelClicked() {
		// The switch runs before the click, so the button's handler runs after the city has been
		// switched.
		CityState.switchToCity(14);
		belowButton.performClick();
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}
}
