package com.branelia.kingdoms.BD.ui.window;

import android.view.View;

import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.model.CampaignEntry;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.CampaignAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

/**
 * The campaigns of a chapter at one difficulty mode, one row each (CampaignAdapter). The adapter
 * scrolls a row into view through focusView and redraws through refreshPanel; on return to the
 * page it redraws its rows (restoreSelection).
 */
public class CampaignPanel extends ListPage {

	private final CampaignMode mode;
	private final ChapterProgress chapter;

	public CampaignPanel(CampaignMode mode, ChapterProgress chapter) {
		this.mode = mode;
		this.chapter = chapter;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		CampaignAdapter campaigns = new CampaignAdapter(mode, chapter, this);
		campaigns.setItems(CampaignEntry.wrapCampaigns(chapter.filterStages(mode.value)));
		return campaigns;
	}

	/** On return from a stage's battle its rows are drawn again, the stage fought (or the next after a win) open. */
	@Override
	public void activate() {
		super.activate();
		((CampaignAdapter) adapter).restoreSelection();
	}

	@Override
	protected void prepare() {
		super.onInit("战役");
	}

	@Override
	protected void release() {
		game.removeFromScreen(rootView);
	}

	public void focusView(View row) {
		scrollToView(row);
	}

	public void refreshPanel() {
		adapter.notifyDataSetChanged();
	}
}
