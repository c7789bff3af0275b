/*
 * Builds a resource site from a battle counter and derives its yield from a cached template level.
 * It keeps a list of Position entries keyed by x, with y as the value. putEntry, removeEntry and
 * findEntry each search that list for the first entry whose x matches pos.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.BattleCounter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResourceSite {
	private int typeId;
	private int capacity;
	private int yieldAmount;
	private int level;
	private int levelCap;
	private boolean collecting;
	private List<Position> entries;

	/**
	 * Copies counter values into type, level and capacity, and sets levelCap to one above the
	 * wound count.
	 */
	public ResourceSite(BattleCounter battleCounter) {
		this.typeId = battleCounter.getAttackCount();
		this.level = battleCounter.getDefendCount();
		this.capacity = battleCounter.getKillCount();
		this.levelCap = (1 + battleCounter.getWoundCount().intValue());
		this.collecting = false;

		// Yield is capacity times the template level for typeId; for example, capacity 5 and level
		// 3 give 15. If the lookup throws, the trace is printed and yieldAmount stays 0.
		try {
			this.yieldAmount = (this.capacity * ((ItemTemplate) CacheMgr.troopPropTable
					.getEntry(Integer.valueOf(this.typeId))).getLevel());
		} catch (GameException localGameException) {
			localGameException.printStackTrace();
		}

		// The list starts empty so the search methods never see null.
		this.entries = new ArrayList();
	}

	public int getTypeId() {
		return this.typeId;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	/**
	 * Overwrites y on an existing entry whose x equals pos, otherwise appends a new entry, so x
	 * stays unique while entries are added only here.
	 */
	public void putEntry(int pos, int num) {
		Iterator iterator = this.entries.iterator();

		while (iterator.hasNext()) {
			Position entry = (Position) iterator.next();

			if (entry.x == pos) {
				entry.y = num;
				return;
			}
		}

		Position entry = new Position();
		entry.x = pos;
		entry.y = num;
		this.entries.add(entry);
	}

	public int getCapacity() {
		return this.capacity;
	}

	public void setYield(int yield) {
		this.yieldAmount = yield;
	}

	public int getLevelCap() {
		return this.levelCap;
	}

	public void removeEntry(int pos) {
		Iterator iterator = this.entries.iterator();

		while (iterator.hasNext()) {
			Position entry = (Position) iterator.next();

			if (entry.x == pos) {
				iterator.remove();
				break;
			}
		}
	}

	public int getYield() {
		return this.yieldAmount;
	}

	/**
	 * Returns null when no entry has x equal to pos.
	 */
	public Position findEntry(int pos) {
		Position localPosition = null;
		Iterator iterator = this.entries.iterator();

		while (iterator.hasNext()) {
			Position entry = (Position) iterator.next();

			if (entry.x == pos) {
				localPosition = entry;
				break;
			}
		}

		return localPosition;
	}

	/**
	 * Returns x of the last entry in the list, which is the most recently appended one, or 0 when
	 * there are none. Updating an existing entry does not move it.
	 */
	public int getLastEntryId() {
		return ListUtil.isEmpty(this.entries) ? 0
				: ((Position) this.entries
						.get(this.entries.size() - 1)).x;
	}

	public List<Position> getEntries() {
		return this.entries;
	}
}
