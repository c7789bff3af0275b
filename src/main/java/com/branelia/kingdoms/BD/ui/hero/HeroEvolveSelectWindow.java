/*
 * Lists the city's heroes so one can be picked for evolution, with a header button that shows the
 * hero count against the player's maximum. loadHeroes sorts the heroes with evolvable ones first.
 * Each activate calls it again to refill the adapter and update the count.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroListAdapter2;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.RaisedButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HeroEvolveSelectWindow extends ListPage {
	private RaisedButton countButton;

	@Override
	protected View createRightView() {
		// Loads the list here only to count it for the initial button text.
		List<Officer> hs = loadHeroes();
		countButton = new RaisedButton("将领:" + hs.size() + "/"
				+ CityState.player.getMaxHeroCount(), null);
		return countButton.getButton();
	}
	
	private void updateTitle(int count){
		countButton.setButtonText("将领:" + count + "/"
				+ CityState.player.getMaxHeroCount());
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		HeroListAdapter2 listAdapter = new HeroListAdapter2();
		listAdapter.setItems(loadHeroes());
		return listAdapter;
	}

	@Override
	public void activate() {
		super.activate();
		List<Officer> hs = loadHeroes();
		adapter.clear();
		adapter.setItems(hs);
		adapter.notifyDataSetChanged();
		updateTitle(hs.size());
	}

	public HeroEvolveSelectWindow() {

	}

	@Override
	protected void prepare() {
		super.onInit("选择进化将领");
	}

	public void closeWindow() {
		open();
	}

	/**
	 * A hero can evolve when it is at or above its template's max level, is not busy, and has a
	 * count below 6.
	 */
	public static boolean canEvolve(Officer o) {
		return o.getLevel() >= o.getTemplate().getMaxLevel() && !o.isBusy()
				&& o.getCount() < 6;
	}

	public List<Officer> loadHeroes() {
		List<Officer> hs = CityState.cities.getHeroes();
		// 可进化的将领在前，其余按品质、等级从高到低
		Collections.sort(hs, new Comparator() {
			public int compareOfficers(Officer arg0, Officer arg1) {
				if (canEvolve(arg0) && !canEvolve(arg1))
					return -1;
				if (!canEvolve(arg0) && canEvolve(arg1))
					return 1;
				if (arg0.getQuality() == arg1.getQuality()) {
					return arg1.getLevel() - arg0.getLevel();
				}
				return arg1.getQuality()
						- arg0.getQuality();
			}

			@Override
			public int compare(Object object1, Object object2) {
				return compareOfficers((Officer) object1, (Officer) object2);
			}
		});
		return hs;
	}
}
