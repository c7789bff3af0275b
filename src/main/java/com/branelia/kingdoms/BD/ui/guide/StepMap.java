/*
 * Highlights the fief page's refresh button with an arrow and replaces its click listener, so a
 * tap refreshes the map and then clicks the step's container.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.display.GameContext;

public class StepMap extends BaseStep {

	private View refreshButton;

	@Override
	protected void build() {
		refreshButton = createHighlight(GameContext.getInstance().getFiefPage().getRefreshButton());
		showArrowAtView(refreshButton, 3, 0, 0, "点击刷新地图");
		scheduleTask(1000);
		refreshButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GameContext.getInstance().getFiefPage().refresh();
				// performClick on the container runs whatever click handling that view has, after
				// the map refresh has finished.
				getTargetView().performClick();
			}
		});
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
		return null;
	}
}
