/*
 * Shows the building types that can be constructed, ordered by timestamp, under the same resource
 * header as the build list. The items are loaded and sorted once in prepare. activate only redraws
 * the header, so the list itself is set nowhere else here. reload opens the screen.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.model.Message2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BuildingTypeAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConstructionListScreen extends ListPage {

	/**
	 * Sorts the list returned by the cache in place by ascending timestamp, e.g. 100 before 250.
	 * It returns that same list object.
	 */
	private List<Message2> getSortedQueues() {
		List<Message2> messages = CacheMgr.buildingType.getSortedTypes();
		Collections.sort(messages, new Comparator<Message2>() {
			@Override
			public int compare(Message2 o1, Message2 o2) {
				return o1.getTimestamp() - o2.getTimestamp();
			}
		});
		return messages;
	}

	/**
	 * The same four header entries as the build list: gold (1), total troops (5), food (2) and
	 * population (4), each read live when called.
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
		return adapter;
	}

	@Override
	public void activate() {
		super.activate();
		ViewUtil.fillCosts(this.rootView, createMenuItems(), true,
				CityState.player);
	}

	@Override
	protected void prepare() {
		adapter = new BuildingTypeAdapter();
		// The items are set on the new adapter before onInit, so the list has its data when the
		// page is set up.
		List<Message2> messages = getSortedQueues();
		(adapter).setItems(messages);
		super.onInit("建造建筑");
		setUpInfo(R.layout.user_info_head);
	}

	public void reload() {
		open();
	}

	@Override
	protected int getRefreshInterval() {
		return 10000;
	}

}
