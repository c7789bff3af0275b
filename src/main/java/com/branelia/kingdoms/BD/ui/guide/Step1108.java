/*
 * Guide step shown when a HeroRecruitPage is the current tab. It highlights the third visible row
 * of that page's list and, when tapped, clicks that row itself; no next step follows. canShow
 * stores the page for build, and build keeps the row so onSelClicked can click the real view
 * instead of its highlight.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.HeroRecruitPage;

/**
 * 新手流程12
 * 
 */
public class Step1108 extends BaseStep {
	private HeroRecruitPage heroPanel;
	private View recruitBt;
	private View highlightView;

	@Override
	protected boolean canShow() {
		AbstractScreen current = GameContext.getInstance().getTabPanel();
		if (current != null && current instanceof HeroRecruitPage) {
			this.heroPanel = (HeroRecruitPage) current;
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
		// Index 2 is the third child currently laid out, counted from the top of the visible part
		// of the list.
		recruitBt = heroPanel.getListView().getChildAt(2);
		highlightView = createHighlight(recruitBt);
		showArrowAtView(highlightView, 7, 0, 0, "\u70b9\u51fb\u62db\u52df\u5c06\u9886");
	}

	@Override
	protected View getTargetView() {
		return highlightView;
	}

	@Override
	protected void onSelClicked() {
		// A fresh tag is set on the row just before the click, so a click handler that reads the
		// row's tag sees a non-null object on this guided click.
		recruitBt.setTag(new Object());
		recruitBt.performClick();
	}

	@Override
	protected BaseStep getNextStep() {
		return null;
	}
}
