/*
 * Guide step that, while the city panel is the current tab, posts a speech bubble with an arrow
 * above building 5600 and, when tapped, reloads a new HeroMenuPage before moving to Step1107.
 * dimBackground keeps the container transparent so the city stays visible under the bubble, and
 * onBeforeHide sets it to half_black.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.graphics.Rect;
import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;
import com.branelia.kingdoms.BD.ui.hero.HeroMenuPage;

/**
 * 新手流程12
 * 
 */
public class Step1106 extends BaseStep {
	/**
	 * Bubble size passed to postArrow; the width also centres the bubble over the building.
	 */
	private int bubbleWidth = 270;
	private int bubbleHeight = 260;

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
		// Example: a rect from left 40 to right 440 gives x = 40 + (400 - 270) / 2 = 105; the top
		// sits 30 density-scaled pixels above the building, half the offset Step1102 uses.
		Rect rect = activity.getScrollPanel().getLayout().getBuildingRect(5600);
		// centre the bubble horizontally above the building
		postArrow(rect.left + (rect.right - rect.left - bubbleWidth) / 2, (int)(
				rect.top - 30.0F * GameContext.density), bubbleWidth, bubbleHeight,
				3, 0, 0,
				"\u8fd9\u91cc\u662f\u9152\u9986\uff0c\u53ef\u4ee5\u62db\u52df\u66f4\u5f3a\u7684\u5c06\u9886\uff0c\u70b9\u51fb\u5efa\u7b51\u8fdb\u53bb\u770b\u770b");
	}

	@Override
	protected View getTargetView() {
		return container;
	}

	@Override
	protected void onSelClicked() {
		(new HeroMenuPage()).reload();
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1107();
	}
}
