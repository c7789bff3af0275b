package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ArmyState;
import com.branelia.kingdoms.BD.protocol.MachineListMessage;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The troops of the player's manor: the units at home (header list), the units still on their
 * way (footer list), the heroes placed with them, the manor level, its population and the storage
 * in use.
 */
public class StorageInfo {
	private List<GarrisonUnit> items = new ArrayList<GarrisonUnit>();
	private List<GarrisonUnit> pendingItems = new ArrayList<GarrisonUnit>();
	private List<PlacedEntry> heroList = new ArrayList<PlacedEntry>();
	private int level;
	private int population;
	private int usedStorage;

	/** Null input, or a message without its army state, gives null. */
	public static StorageInfo fromMessage(MachineListMessage msg) throws GameException {
		if (msg == null || msg.getMachineList() == null)
			return null;
		ArmyState state = msg.getMachineList();
		StorageInfo info = new StorageInfo();
		info.items = GarrisonUnit.parseAll(state.getHeader());
		info.pendingItems = GarrisonUnit.parseAll(state.getFooter());
		if (state.hasUnits())
			for (TimedLevelCountMessage u : state.getUnits())
				info.heroList.add(PlacedEntry.fromSource(u));
		info.level = state.getLevel();
		info.population = state.getTotal();
		info.usedStorage = state.getScore();
		return info;
	}

	public List<GarrisonUnit> getItems() {
		return items;
	}

	public List<GarrisonUnit> getPendingItems() {
		return pendingItems;
	}

	public List<PlacedEntry> getHeroList() {
		return heroList;
	}

	/** All units at home added up. */
	public int getTroopCount() {
		int total = 0;
		for (GarrisonUnit u : items)
			total += u.getCount();
		return total;
	}

	public int getLevel() {
		return level;
	}

	public int getPopulation() {
		return population;
	}

	public int getUsedStorage() {
		return usedStorage;
	}
}
