/*
 * Guide step that highlights guildBt with no arrow or text and, when tapped, clicks the real
 * button and moves to Step1205.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;

public class Step1204 extends BaseStep {
	private View guildButton;

	@Override
	protected void build() {
		guildButton = createHighlight(findGuideView(R.id.guildBt));
	}

	@Override
	protected View getTargetView() {
		return guildButton;
	}

	@Override
	protected void onSelClicked() {
		findGuideView(R.id.guildBt).performClick();
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1205();
	}
}
