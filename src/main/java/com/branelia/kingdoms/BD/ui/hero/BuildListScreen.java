/*
 * Shows the buildings of one type, picked by the city data given to setData, under a header of the
 * player's current resources. On each activation, getBuildings starts from the configured levels
 * of that type, drops those with no build time, and swaps in the built building's own config
 * wherever the city already has one of the same group. It then sorts the list and hands it to the
 * adapter. createListAdapter returns the adapter built in prepare, so it returns null if called
 * before prepare.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.BuildingRequirement;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.model.Message2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BuildingLineAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuildListScreen extends ListPage {

	/**
	 * Set by setData before it calls open; activate reads its type, so setData has to come before
	 * the screen is activated.
	 */
	private Message2 cityData;

	// buildings without a next level sort last, those whose requirements are met first, then by build time
	private void sortBuildings(List<BuildingLevel> buildingLevels) {
		// Sorts the caller's list in place. With the rule above, a buildable entry whose
		// requirement check passes comes before one that fails. Two entries equal on both tests
		// fall back to build seconds, e.g. 60 before 300.
		Collections.sort(buildingLevels, new Comparator<BuildingLevel>() {
			@Override
			public int compare(BuildingLevel o1, BuildingLevel o2) {
				boolean a1 = isAvailable(o1);
				boolean a2 = isAvailable(o2);
				if (!a1 && a2)
					return -1;
				else if (a1 && !a2)
					return 1;

				boolean p1 = isPriority(o1);
				boolean p2 = isPriority(o2);

				if (p1 && !p2)
					return -1;
				else if (!p1 && p2)
					return 1;
				// Ascending build time: 60 - 300 is negative, so the 60-second entry comes first.
				return o1.getBuildSeconds() - o2.getBuildSeconds();
			}
		});
	}

	/**
	 * For a building the city already has, the test is on its next level, and a building with no
	 * next level is never a priority. For a config the city lacks, the check uses that config's
	 * own key and lock flag.
	 */
	private boolean isPriority(BuildingLevel bl) {
		Building b = CityState.bonusData.findBuilding(bl);
		if (b != null) {
			BuildingLevel nbl = b.getConfig().getNextLevel();
			if (nbl != null) {
				return BuildingRequirement.checkRequirement(nbl.getKey(), nbl
						.isLocked());
			}
			return false;
		} else {
			return BuildingRequirement.checkRequirement(bl.getKey(), bl
					.isLocked());
		}
	}

	/**
	 * True only for a building present in the city with no further level. Config entries not found
	 * in the city are always false.
	 */
	private boolean isAvailable(BuildingLevel bl) {
		Building b = CityState.bonusData.findBuilding(bl);
		return b != null && b.getConfig().getNextLevel() == null;
	}

	/**
	 * Builds the four header entries, each a fixed numeric key with a live amount: gold, total
	 * troops, food, then population. ViewUtil.fillCosts renders them in that order.
	 */
	private List<IntPair2> createMenuItems() {
		List<IntPair2> data = new ArrayList<IntPair2>();
		IntPair2 pair = new IntPair2();
		pair.setValueA(1);
		pair.setValueB(CityState.player.getGold());
		data.add(pair);

		pair = new IntPair2();
		pair.setValueA(5);
		pair.setValueB(CityState.bonusData.getTotalTroops());
		data.add(pair);

		pair = new IntPair2();
		pair.setValueA(2);
		pair.setValueB(CityState.player.getFood());
		data.add(pair);

		pair = new IntPair2();
		pair.setValueA(4);
		pair.setValueB(CityState.cityInfo.getPopulation());
		data.add(pair);

		return data;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return this.adapter;
	}

	/**
	 * Keeps the order of the property table, then sorts. Each result entry is either the city's
	 * current config for that group or, if the group is not built, the table's template level.
	 */
	public List<BuildingLevel> getBuildings(short type) {
		List<BuildingLevel> buildings = new ArrayList<BuildingLevel>();
		List<Building> citybuilding = new ArrayList<Building>();

		List<BuildingLevel> configs = CacheMgr.buildingPropTable.getPropListByType(type);

		List<Building> cbuildings = new ArrayList<Building>();
		// With no bonus data or no buildings, cbuildings stays empty and every template with a
		// build time is kept unchanged.
		if (CityState.bonusData != null
				&& !CityState.bonusData.getBuildings().isEmpty())
			cbuildings.addAll(CityState.bonusData.getBuildings());

		for (BuildingLevel b : configs) {
			// Entries with zero build seconds never appear in the list.
			if (b.getBuildSeconds() == 0)
				continue;
			boolean exist = false;
			for (int i = 0; i < cbuildings.size(); i++) {
				// The first city building in the same group wins, and the loop stops there. Its
				// config, holding the current level, replaces the table entry.
				if (b.isSameGroup(cbuildings.get(i).getConfig())) {
					exist = true;
					buildings.add(cbuildings.get(i).getConfig());
					break;
				}
			}
			if (!exist)
				buildings.add(b);
		}
		sortBuildings(buildings);
		return buildings;
	}

	public void setData(Message2 cityData) {
		this.cityData = cityData;
		open();
	}

	@Override
	public void activate() {
		super.activate();
		// Clears, refills and then notifies, so the rebuilt and re-sorted list shows fresh data on
		// every activation.
		this.adapter.clear();
		this.adapter.setItems(getBuildings(cityData.getType()));
		this.adapter.notifyDataSetChanged();
		// Redrawn on every activation, so the header amounts follow the latest player and city
		// state.
		ViewUtil.fillCosts(this.rootView, createMenuItems(), true,
				CityState.player);
	}

	@Override
	protected void prepare() {
		this.adapter = new BuildingLineAdapter();
		super.onInit("建筑列表");
		setUpInfo(R.layout.user_info_head);
	}

	@Override
	protected int getRefreshInterval() {
		return 10000;
	}

}
