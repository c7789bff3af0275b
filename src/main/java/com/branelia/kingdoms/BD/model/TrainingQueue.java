/*
 * Describes one training entry for a slot: addCost fills it from a TroopCost scaled by a ratio,
 * addRecord from a TroopRecord. Both first set the slot and the record flag, then overwrite the
 * single shared item, which resolves names, descriptions and icons through CacheMgr tables.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;

public class TrainingQueue {
	private int slot;
	/**
	 * True after addRecord, false after addCost, telling which source last filled item.
	 */
	private boolean record = false;

	public TrainingBuffer buffer = new TrainingBuffer();
	/**
	 * One instance reused for every add call; each call overwrites its fields.
	 */
	public TrainingItem item = new TrainingItem();

	public void addCost(int slot, TroopCost cost, double ratio) throws GameException {
		// Slot and flag change before the table lookups, so if a lookup throws they already
		// describe the new entry while item still holds the previous one.
		setRecord(false);
		setSlot(slot);
		item.fromCost(cost, ratio);
	}

	public void addRecord(int slot, TroopRecord record) throws GameException {
		setRecord(true);
		setSlot(slot);
		item.fromRecord(record);
	}

	public class TrainingBuffer {
	}

	public class TrainingItem {
		private int group;
		private String name = "";
		private String description = "";
		private int time;
		private int value;
		private String extra = "";
		private String iconName = "";

		public String getName() {
			return name;
		}

		public void setTime(int time) {
			this.time = time;
		}

		public void fromCost(TroopCost cost, double ratio) throws GameException {
			ItemTemplate template = (ItemTemplate) CacheMgr.troopPropTable.getEntry(cost.getTypeId());
			// Cost time divided by 1000, scaled by ratio and truncated toward zero: time 30000
			// with ratio 0.5 gives 15.
			int value = (int) (cost.getTime() / 1000d * ratio);

			this.setGroup(cost.getGroup());
			this.setDescription(template.getDescription());
			this.setExtra(cost.getExtra());
			this.setName(template.getName());
			this.setTime(cost.getTime());
			this.setValue(value);
			this.iconName = template.getIconName();
		}

		public void fromRecord(TroopRecord record) throws GameException {
			// The record points to its cost by costId, the cost to its template by typeId; both
			// lookups finish before any field is set, and value is the record's amount, unscaled.
			TroopCost cost = (TroopCost) CacheMgr.pokerConfigTable.getEntry(record.getCostId());
			ItemTemplate template = (ItemTemplate) CacheMgr.troopPropTable.getEntry(cost.getTypeId());
			this.setGroup(cost.getGroup());
			this.setDescription(template.getDescription());
			this.setExtra(cost.getExtra());
			this.setName(template.getName());
			this.setTime(cost.getTime());
			this.setValue(record.getAmount());
			this.iconName = template.getIconName();

		}

		public void setName(String name) {
			this.name = name;
		}

		public int getValue() {
			return value;
		}

		public void setValue(int value) {
			this.value = value;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public void setGroup(int group) {
			this.group = group;
		}

		public void setExtra(String extra) {
			this.extra = extra;
		}

		public String getExtra() {
			return extra;
		}

		/** The troop template's icon. */
		public String getIconName() {
			return iconName;
		}

	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public void setRecord(boolean record) {
		this.record = record;
	}

	public boolean isRecord() {
		return record;
	}

	public int getSlot() {
		return slot;
	}

}
