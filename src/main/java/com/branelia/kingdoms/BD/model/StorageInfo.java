package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ArmyState;
import com.branelia.kingdoms.BD.protocol.CountInfo3;
import com.branelia.kingdoms.BD.protocol.MachineListMessage;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;
import com.branelia.kingdoms.BD.protocol.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's manor data: the fallen units its revive building brings back (header list, as the
 * revive screen and table read them), the arena line-up's soldiers (footer list) and heroes, the
 * manor level, its population and the storage in use.
 */
public class StorageInfo {
	private List<GarrisonUnit> items = new ArrayList<GarrisonUnit>();
	private List<GarrisonUnit> pendingItems = new ArrayList<GarrisonUnit>();
	private List<GarrisonUnit> troopList = new ArrayList<GarrisonUnit>();
	private List<PlacedEntry> heroList = new ArrayList<PlacedEntry>();
	/** The lords ranked just above in the arena: city id (count) and rank (total). */
	private List<CountInfo3> rivals = new ArrayList<CountInfo3>();
	private int level;
	private int population;
	private int usedStorage;
	private int rank;
	private int resetTime;

	/** Null input, or a message without its army state, gives null. */
	public static StorageInfo fromMessage(MachineListMessage msg) throws GameException {
		if (msg == null || msg.getMachineList() == null)
			return null;
		ArmyState state = msg.getMachineList();
		StorageInfo info = new StorageInfo();
		info.items = GarrisonUnit.parseAll(state.getHeader());
		info.troopList = GarrisonUnit.parseAll(state.getFooter());
		if (state.hasUnits())
			for (TimedLevelCountMessage u : state.getUnits()) {
				PlacedEntry e = PlacedEntry.fromSource(u);
				// the slot of the line-up rides in the count
				e.setSlot(u.getCount());
				info.heroList.add(e);
			}
		if (state.getBody() != null && state.getBody().getItems() != null)
			info.rivals.addAll(state.getBody().getItems());
		info.level = state.getLevel();
		info.population = state.getTotal();
		info.usedStorage = state.getScore();
		// the arena rank, and the time (seconds) of the last reward taken
		info.rank = state.getRank();
		info.resetTime = state.getTimestamp().intValue();
		return info;
	}

	/**
	 * Adds the troops of a result onto the units at home: a count goes onto the unit of the same
	 * type, a new type is appended.
	 */
	public void mergeTroops(Item2 result) {
		for (GarrisonUnit added : result.getTroops()) {
			GarrisonUnit home = null;
			for (GarrisonUnit u : items)
				if (u.getTypeId() == added.getTypeId()) {
					home = u;
					break;
				}
			if (home != null)
				home.addCount(added.getCount());
			else
				items.add(added.copy());
		}
	}

	/** Takes the level and score (the storage in use) a reply carries; absent ones stay. */
	public void update(UserInfo info) {
		if (info.hasLevel())
			level = info.getLevel();
		if (info.hasScore())
			usedStorage = info.getScore();
	}

	/** Drops the units whose count has run out, at home and on the way. */
	public void refresh() {
		for (List<GarrisonUnit> list : java.util.Arrays.asList(items, pendingItems))
			for (int i = list.size() - 1; i >= 0; i--)
				if (list.get(i).getCount() <= 0)
					list.remove(i);
	}

	/** The manor's troops in one line, for the exit notice: at home, and still on the way. */
	public String getDescription() {
		int pending = 0;
		for (GarrisonUnit u : pendingItems)
			pending += u.getCount();
		return "庄园兵力 " + getTroopCount() + (pending > 0 ? "，在途 " + pending : "");
	}

	/** Whether the hero with this id is placed here (heroes are placed by their id). */
	public boolean containsHero(long heroId) {
		for (PlacedEntry e : heroList)
			if (e.getSource().getStartTime().longValue() == heroId)
				return true;
		return false;
	}

	public int getRank() {
		return rank;
	}

	public int getResetTime() {
		return resetTime;
	}

	public List<GarrisonUnit> getItems() {
		return items;
	}

	public List<GarrisonUnit> getPendingItems() {
		return pendingItems;
	}

	/** The soldiers of the arena line-up. */
	public List<GarrisonUnit> getTroopList() {
		return troopList;
	}

	public List<PlacedEntry> getHeroList() {
		return heroList;
	}

	public List<CountInfo3> getRivals() {
		return rivals;
	}

	/**
	 * The lord's soldiers at home (the army page's units), as its callers read it: the manor's room
	 * to draft, the fief list, the exit notice. The header list holds the fallen, not these.
	 */
	public int getTroopCount() {
		return com.branelia.kingdoms.BD.config.CityState.bonusData.getTotalTroops();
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
