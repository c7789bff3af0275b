/*
 * Lists the unlocked chapters of campaign type 1 from CityState.researchState, reloaded on each
 * activate, with each row showing the chapter's name. Clicking a row hands that chapter and its
 * first mode to a new StageClearPage.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

/**
 * The campaign chapters the player has opened; a row goes to that chapter's stage in its first
 * mode.
 */
public class StageListPage extends ListPage implements AdapterView.OnItemClickListener {

	/** Chapters of the plain campaign. */
	private static final int CAMPAIGN_TYPE = 1;

	@Override
	protected BaseListAdapter createListAdapter() {
		return new BaseListAdapter() {
			@Override
			public int getLayoutId() {
				return R.layout.act_item;
			}

			@Override
			public void bindView(View view, Object item, int position) {
				ChapterProgress chapter = (ChapterProgress) item;
				ViewUtil.setText(view.findViewById(R.id.name), chapter.getInfo().getName());
			}
		};
	}

	@Override
	protected void prepare() {
		onInit("战役");
		listView.setOnItemClickListener(this);
	}

	@Override
	public void activate() {
		super.activate();
		// Reloaded on every activation, so chapters unlocked since the last visit appear.
		adapter.setItems(CityState.researchState.getUnlocked(CAMPAIGN_TYPE));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Items that are not a ChapterProgress are ignored.
		if (item instanceof ChapterProgress) {
			ChapterProgress chapter = (ChapterProgress) item;
			// The new page gets only setData, with the chapter and its first mode.
			new StageClearPage().setData(chapter, chapter.getFirstMode());
		}
	}
}
