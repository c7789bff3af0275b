package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.error.GameException;

import java.util.ArrayList;
import java.util.List;

/**
 * A hero as shown in detail or sent on a mission: the garrison data (skills as units, rune slots
 * as rewards) plus its troop props, its rune stone slots, the slot it holds in the city it was
 * sent to and whether it is locked.
 */
public class Commander extends Garrison {
	private List<TroopEntry> troops = new ArrayList<TroopEntry>();
	private List<BuildingSlot> slots = new ArrayList<BuildingSlot>();
	private int slot = -1;
	private boolean locked;

	public Commander(long id, int configId, int level) throws GameException {
		super(id, configId, level);
	}

	/** The level is the count the territory was built with. */
	public int getLevel() {
		return count;
	}

	public List<ArmyReport> getSkills() {
		return getUnits();
	}

	public List<TroopEntry> getTroops() {
		return troops;
	}

	public List<BuildingSlot> getSlots() {
		return slots;
	}

	public int getSlot() {
		return slot;
	}

	public boolean isLocked() {
		return locked;
	}

	/** The lower end of the hero's range: the base of its combat stats, 0 without stats. */
	public int getBaseValue() {
		return stats == null ? 0 : stats.getBase();
	}
}
