/*
 * Holds a territory's stationed units as ArmyReport entries and its rewards, along with capacity,
 * rank, slot, status and timestamp values, on top of the inherited territory data. Lookups by unit
 * id walk the units list and act only on the first match. The list getters and the name builder
 * treat a list that was never set as empty.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.error.GameException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Garrison extends OwnedTerritory {
	protected int capacity;
	protected int rank;
	protected int maxSlots;
	protected int status;
	protected long timestamp;
	protected List<ArmyReport> units;
	protected List<Reward> rewards;

	/**
	 * Leaves every field at its default, so units and rewards stay null until they are set.
	 */
	protected Garrison() {
	}

	public Garrison(long id, int ownerId, int level) throws GameException {
		super(id, ownerId, level);
	}

	public int getRank() {
		return this.rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * Finds the first report whose unit id equals unitId and passes add and config to its update.
	 * Does nothing when units is null or no report matches.
	 */
	public void updateUnit(int unitId, int add, ItemConfig config) {
		if (this.units != null) {
			Iterator iterator = this.units.iterator();

			while (iterator.hasNext()) {
				ArmyReport armyReport = (ArmyReport) iterator.next();

				if (armyReport.getUnitId() == unitId) {
					armyReport.update(add, config);
					return;
				}
			}
		}
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setUnits(List<ArmyReport> units) {
		this.units = units;
	}

	public int getCapacity() {
		return this.capacity;
	}

	public void setRewards(List<Reward> rewards) {
		this.rewards = rewards;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public void setMaxSlots(int maxSlots) {
		this.maxSlots = maxSlots;
	}

	public int getMaxSlots() {
		return this.maxSlots;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * When units was never set, a fresh empty list is returned, so items added to it are not kept
	 * by this garrison.
	 */
	public List<ArmyReport> getUnits() {
		return this.units == null ? new ArrayList() : this.units;
	}

	/**
	 * Uses the same first-match search as updateUnit, but resets the matching report instead of
	 * updating it.
	 */
	public void resetUnit(int unitId) {
		if (this.units != null) {
			Iterator iterator = this.units.iterator();

			while (iterator.hasNext()) {
				ArmyReport armyReport = (ArmyReport) iterator.next();

				if (armyReport.getUnitId() == unitId) {
					armyReport.reset();
					return;
				}
			}
		}
	}

	public List<Reward> getRewards() {
		return this.rewards == null ? new ArrayList() : this.rewards;
	}

	public int getStatus() {
		return this.status;
	}

	/**
	 * True only for status value 2.
	 */
	public boolean isBusy() {
		return this.status == 2;
	}

	/**
	 * Joins the item names of active reports that have an item config, each followed by '、', then
	 * deletes the last separator. Names A and B give "A、B", and no matching report gives an empty
	 * string.
	 */
	public String getUnitNames() {
		StringBuilder stringBuilder = new StringBuilder();

		if (this.units != null) {
			Iterator iterator = this.units.iterator();

			while (iterator.hasNext()) {
				ArmyReport armyReport = (ArmyReport) iterator.next();

				if (armyReport.isActive() && armyReport.getItemConfig() != null)
					stringBuilder.append(armyReport.getItemConfig().getName()).append(
							"、");
			}
		}

		// drop the trailing separator
		int commaPos = stringBuilder.lastIndexOf("、");

		if (commaPos >= 0)
			stringBuilder.deleteCharAt(commaPos);

		return stringBuilder.toString();
	}

	/**
	 * Collects the same reports that getUnitNames names (active, with a non-null item config) into
	 * a new list, so it never returns null.
	 */
	public List<ArmyReport> getActiveUnits() {
		List list = new ArrayList();

		if (!ListUtil.isEmpty(this.units)) {
			Iterator iterator = this.units.iterator();

			while (iterator.hasNext()) {
				ArmyReport armyReport = (ArmyReport) iterator.next();

				if (armyReport.isActive() && armyReport.getItemConfig() != null)
					list.add(armyReport);
			}
		}

		return list;
	}

	/**
	 * Reads the inherited cityId field and is true only when it is above zero.
	 */
	public boolean isTimed() {
		return this.cityId > 0L;
	}
}
