/*
 * Guide step that, while the city panel is the current tab, posts a speech bubble with an arrow
 * above building 5410 and, when tapped, reloads a new BarracksPanel before moving to Step1103.
 * canShow gates the step on the tab type. dimBackground keeps the container transparent so the
 * city stays visible under the bubble, and onBeforeHide sets it to half_black.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.graphics.Rect;
import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.BarracksPanel;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;

/**
 * 新手流程11
 * 
 */
public class Step1102 extends BaseStep {
	/**
	 * Bubble size passed to postArrow; the width is also used to centre the bubble over the
	 * building.
	 */
	private int bubbleWidth = 270;
	private int bubbleHeight = 288;

	@Override
	protected boolean canShow() {
		AbstractScreen current = GameContext.getInstance().getTabPanel();
		boolean result = current != null && current instanceof CityPanel;
		return result;
	}

	@Override
	protected void dimBackground() {
		container.setBackgroundColor(GameContext.getInstance().getResources()
				.getColor(R.color.transparent));
	}

	@Override
	protected void onBeforeHide() {
		container.setBackgroundColor(GameContext.getInstance().getResources()
				.getColor(R.color.half_black));
	}

	@Override
	protected void build() {
		// Example: a building rect from left 100 to right 500 gives x = 100 + (400 - 270) / 2 =
		// 165, and the bubble top sits 60 density-scaled pixels above the rect top.
		Rect rect = activity.getScrollPanel().getLayout().getBuildingRect(5410);
		// centre the bubble horizontally above the building
		postArrow(rect.left
				+ (rect.right - rect.left - bubbleWidth) / 2, (int)(rect.top - 60.0F * GameContext.density),
				bubbleWidth, bubbleHeight, 3, 0, 0,
				"\u8fd9\u91cc\u662f\u52df\u5175\u6240\uff0c\u53ef\u4ee5\u62db\u52df\u5404\u79cd\u58eb\u5175\uff0c\u70b9\u51fb\u5efa\u7b51\u8fdb\u53bb\u770b\u770b");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		(new BarracksPanel()).reload();
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1103();
	}
}
