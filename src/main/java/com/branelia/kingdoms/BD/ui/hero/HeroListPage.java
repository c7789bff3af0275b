/*
 * Lists every hero from CityState.cities in Officer's natural order, with a right-side counter of
 * current versus maximum heroes and a left-side button that opens the batch decompose page.
 * activate reloads the list each time, so returning to the page reflects any change.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.widget.SunkenButton;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Officer;

import java.util.Collections;
import java.util.List;

public class HeroListPage extends ListPage {
	private RaisedButton countBar;

	private List<Officer> heroes;

	@Override
	protected View createRightView() {
		// countBar is created here and read by showHeroCount, so this view must exist before
		// activate runs.
		countBar = new RaisedButton("", null);
		return countBar.getButton();
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroListAdapter();
	}

	@Override
	protected View createLeftView() {
		SunkenButton composeAllBtn = new SunkenButton("批量分解",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new HeroDecomposePage().reload();
					}
				});
		return composeAllBtn.getView();
	}

	@Override
	public void activate() {
		// The adapter is cleared before adding so repeated activations do not duplicate rows;
		// empty state and count update before super.activate.
		heroes = loadHeroes();
		adapter.clear();
		adapter.addItems(heroes);
		adapter.notifyDataSetChanged();
		updateEmptyState();
		showHeroCount(heroes.size());
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("将领列表");
	}
	
	public void reload(){
		open();
	}

	@Override
	protected String getEmptyDesc() {
		return "您的幕府中一名将领都没有<br><br>快去[酒馆]中招募将领吧";
	}
	
	private void showHeroCount(int num) {
		// With 12 heroes and a cap of 30 the bar reads 将领:12/30.
		countBar.setButtonText("将领:"+num+"/"+CityState.player.getMaxHeroCount());
	}

	public List<Officer> loadHeroes() {
		List<Officer> heroes = CityState.cities.getHeroes();
		// Sorts the list returned by getHeroes in place.
		Collections.sort(heroes);
		return heroes;
	}
}
