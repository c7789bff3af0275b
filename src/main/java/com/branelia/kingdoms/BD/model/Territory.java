/*
 * Extends an owned territory with a level, a capacity, a bonus and troop entries, all built from a
 * server role response. sumYield adds up per-level values from the territory level cache, and
 * totalYield adds the bonus on top.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.RoleInfo;

import java.util.ArrayList;
import java.util.List;

public class Territory extends OwnedTerritory {

	private int level;
	private int capacity;
	private int bonus;

	private List<TroopEntry> items;

	public Territory(long subId, int plotId, int areaId) throws GameException {
		super(subId, plotId, areaId);
	}

	public static Territory fromResponse(RoleInfo res) throws GameException {
		// A null response gives a null territory, and no exception is thrown.
		if (res == null)
			return null;

		// The server time, rank and state are passed as the sub id, plot id and area id of the
		// parent constructor, in that order.
		Territory t = new Territory(res.getServerTime(), res.getRank(),
				res.getState());
		t.setLevel(res.getLevel());
		t.setCapacity(res.getPower());
		t.setBonus(res.getVip());

		if (res.hasEntries())
			t.setItems(TroopEntry.fromDataList(res.getEntries()));

		return t;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setItems(List<TroopEntry> items) {
		this.items = items;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public int getBonus() {
		return bonus;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public int sumYield(int level) {
		int sum = 0;
		// Sums over capacity consecutive levels starting at the given level: capacity 3 and level
		// 5 add the cached values for levels 5, 6 and 7, and capacity 0 gives 0.
		for (int i = 0; i < getCapacity(); i++)
			sum += CacheMgr.territoryLevelCache
					.find(getStats().getId(), count, level + i).getValue();
		return sum;
	}

	public List<TroopEntry> getItems() {
		return items == null ? new ArrayList<TroopEntry>() : items;
	}

	public int totalYield(int level) {
		// The bonus is added once, however many levels are summed.
		return sumYield(level) + getBonus();
	}
}
