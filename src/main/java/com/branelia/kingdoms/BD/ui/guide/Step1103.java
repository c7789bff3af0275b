/*
 * Guide step that, once the barracks panel is the current tab, highlights the first row of its
 * list and, when tapped, opens a RecruitPanel showing that row's item before moving to Step1104.
 * canShow stores the panel that build later reads, so build depends on canShow having returned
 * true first. build then fills selectedTroop and itemView, which getTargetView and onSelClicked
 * read.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.BarracksPanel;
import com.branelia.kingdoms.BD.ui.hero.RecruitPanel;

/**
 * 新手流程11
 * 
 */
public class Step1103 extends BaseStep {
	private BarracksPanel barracksPanel;
	private ItemTemplate selectedTroop;
	private View itemView;

	@Override
	protected boolean canShow() {
		AbstractScreen current = GameContext.getInstance().getTabPanel();
		if (current != null && current instanceof BarracksPanel) {
			this.barracksPanel = (BarracksPanel) current;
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
		ListView listView = barracksPanel.getListView();
		// Adapter position 0 and visible child 0 are the same row only while the list shows its
		// first item at the top.
		selectedTroop = (ItemTemplate) listView.getAdapter().getItem(0);
		itemView = createHighlight(listView.getChildAt(0));
		showArrowAtView(itemView, 7, 0, 0, "\u70b9\u51fb\u9009\u62e9\u76fe\u536b");
	}

	@Override
	protected View getTargetView() {
		return itemView;
	}

	@Override
	protected void onSelClicked() {
		RecruitPanel panel = new RecruitPanel();
		panel.showItem(selectedTroop);
	}

	@Override
	protected BaseStep getNextStep() {
		return new Step1104();
	}
}
