/*
 * Shows every visible hero entry from the hero table in a grid, with a total count in the title
 * bar. refresh is the entry point: it loads the list before open(), and both prepare and
 * createRightView read that list, the latter calling size() on it.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.GridView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.ui.adapter.HeroStatisticsAdapter;

import java.util.List;

public class HeroAlbumPage extends FramePage {

	private GridView gridView;
	private HeroStatisticsAdapter adapter = new HeroStatisticsAdapter();
	private List<ItemInfo2> statisticsList;

	private List<ItemInfo2> loadStatistics() {
		return CacheMgr.propHeroTable.getVisibleList();
	}

	@Override
	protected View createRightView() {
		// The button only shows the count and gets no click handler.
		RaisedButton hireButton = new RaisedButton("共计:"
				+ statisticsList.size(), null);
		return hireButton.getButton();
	}

	public void refresh() {
		statisticsList = loadStatistics();
		open();
	}

	@Override
	protected void prepare() {
		super.onInit("将领图鉴");
		setContentLayout(R.layout.hero_statistics);
		gridView = (GridView) contentView.findViewById(R.id.gridView);
		adapter.setItems(statisticsList);
		gridView.setAdapter(adapter);
	}
}
