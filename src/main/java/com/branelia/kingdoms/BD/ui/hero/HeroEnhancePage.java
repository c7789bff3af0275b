/*
 * Lists all of the player's heroes, sorted, with the count against the hero cap in the title bar.
 * reloadHeroes loads the list and then opens the page; activate refills the adapter from that list
 * each time the page comes up and refreshes the count.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroListAdapter3;

import java.util.Collections;
import java.util.List;

/**
 * 将领强化
 * 
 */
public class HeroEnhancePage extends ListPage {

	private List<Officer> heroes;
	private RaisedButton titleBar;

	/**
	 * Shows the count over the player's maximum, e.g. 7 heroes with a cap of 20 reads "将领:7/20".
	 */
	private void refreshTitleCount(int count) {
		titleBar.setButtonText("将领:" + count + "/"
				+ CityState.player.getMaxHeroCount());
	}

	@Override
	protected View createRightView() {
		// Reads heroes, so reloadHeroes must have loaded it first.
		titleBar = new RaisedButton("将领:" + this.heroes.size() + "/"
				+ CityState.player.getMaxHeroCount(), null);
		return titleBar.getButton();
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		// Returns the adapter made in prepare; it is null until prepare runs.
		return this.adapter;
	}

	@Override
	public void activate() {
		this.adapter.clear();
		this.adapter.setItems(heroes);
		this.adapter.notifyDataSetChanged();
		updateEmptyState();
		refreshTitleCount(heroes.size());
		super.activate();
	}

	@Override
	protected void prepare() {
		this.adapter = new HeroListAdapter3();
		super.onInit("将领强化");
	}

	public void reloadHeroes() {
		heroes = loadAllHeroes();
		open();
	}

	@Override
	protected String getEmptyDesc() {
		return "您的幕府中一名将领都没有<br><br>快去[酒馆]中招募将领吧";
	}

	public List<Officer> loadAllHeroes() {
		List<Officer> cities = CityState.cities.getHeroes();
		// Sorts by Officer's natural order, in place on the list the city state returns.
		Collections.sort(cities);
		return cities;
	}

}
