/*
 * Guide step shown when a RecruitResultPage is the current tab. It highlights the activity's
 * backBt and, when tapped, removes the overlay from the guideWindow view and returns home; no next
 * step follows.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.RecruitResultPage;

/**
 * 新手流程13
 * 
 */
public class Step1111 extends BaseStep {
	private View backButton;

	@Override
	protected boolean canShow() {
		AbstractScreen current = GameContext.getInstance().getTabPanel();
		return current != null && current instanceof RecruitResultPage;
	}

	@Override
	protected void build() {
		backButton = createHighlight(activity.findViewById(R.id.backBt));
		showArrowAtView(backButton, 0, 0, 0, "\u70b9\u51fb\u8fd4\u56de\u4e3b\u57ce");
	}

	@Override
	protected View getTargetView() {
		return backButton;
	}

	@Override
	protected void onSelClicked() {
		// The overlay is removed before goHome, so the guide window is cleared before the home
		// screen is shown.
		ViewUtil.removeOverlay((ViewGroup) GameContext.getInstance()
				.findViewById(R.id.guideWindow));
		activity.goHome();
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}
}
