/*
 * Guide step shown while the recruit panel is the current tab. It highlights the panel's
 * moneyTrainingBtn and, when the highlight is tapped, clicks that button itself. canShow keeps the
 * panel for build, and build keeps the found button next to its highlight so onSelClicked can
 * click the panel's own view. getNextStep returns null, so no step follows this one.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.RecruitPanel;

/**
 * 新手流程11
 * 
 */
public class Step1104 extends BaseStep {
	private RecruitPanel recruitPanel;
	private View btn;
	private View highlightView;

	@Override
	protected boolean canShow() {
		AbstractScreen current = GameContext.getInstance().getTabPanel();
		if (current != null && current instanceof RecruitPanel) {
			this.recruitPanel = (RecruitPanel) current;
			return true;
		} else
			return false;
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
		btn = recruitPanel.findView(R.id.moneyTrainingBtn);
		highlightView = createHighlight(btn);
		showArrowAtView(highlightView, 7, 0, 0, "\u70b9\u51fb\u62db\u52df");
	}

	@Override
	protected View getTargetView() {
		return highlightView;
	}

	@Override
	protected void onSelClicked() {
		// The click goes to btn rather than highlightView, so the handler set on the panel's real
		// button runs.
		btn.performClick();
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}
}
