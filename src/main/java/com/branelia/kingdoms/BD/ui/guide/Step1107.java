/*
 * Guide step shown when a HeroMenuPage is the current tab. It highlights the first visible row of
 * that page's list and, when tapped, reloads a new HeroRecruitPage before moving to Step1108.
 * canShow stores the page that build reads, so the two must run in that order.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.HeroMenuPage;
import com.branelia.kingdoms.BD.ui.hero.HeroRecruitPage;

/**
 * 新手流程12
 * 
 */
public class Step1107 extends BaseStep {
	private HeroMenuPage tavernPanel;
	private View highlightView;

	@Override
	protected boolean canShow() {
		AbstractScreen current = GameContext.getInstance().getTabPanel();
		if (current != null && current instanceof HeroMenuPage) {
			this.tavernPanel = (HeroMenuPage) current;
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
		// getChildAt(0) is the first row currently laid out, not adapter position 0, and is null
		// if no rows are laid out yet.
		View tavernBt = tavernPanel.getListView().getChildAt(0);
		highlightView = createHighlight(tavernBt);
		showArrowAtView(highlightView, 7, 0, 0, "\u70b9\u51fb\u62db\u52df\u5c06\u9886");
	}

	@Override
	protected View getTargetView() {
		return highlightView;
	}

	@Override
	protected void onSelClicked() {
		(new HeroRecruitPage()).reloadView();
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1108();
	}
}
