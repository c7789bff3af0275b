package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;

/**
 * A rune stone row: the item it is, its level, weight and capacity, what taking it out costs
 * and gives back (count), and the group of slots it fits.
 */
public class RuneSlot {
	private int id;
	private int slotGroup;
	private int itemId;
	private int level;
	private int weight;
	private int capacity;
	private int cost;
	private int count;

	/**
	 * Columns in this order: id, slotGroup, itemId, level, weight, capacity, cost, count.
	 */
	public static RuneSlot parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		RuneSlot r = new RuneSlot();
		r.id = TextUtil.readInt(sb);
		r.slotGroup = TextUtil.readInt(sb);
		r.itemId = TextUtil.readInt(sb);
		r.level = TextUtil.readInt(sb);
		r.weight = TextUtil.readInt(sb);
		r.capacity = TextUtil.readInt(sb);
		r.cost = TextUtil.readInt(sb);
		r.count = TextUtil.readInt(sb);
		return r;
	}

	public int getId() {
		return id;
	}

	public int getSlotGroup() {
		return slotGroup;
	}

	public int getItemId() {
		return itemId;
	}

	public int getLevel() {
		return level;
	}

	public int getWeight() {
		return weight;
	}

	public int getCapacity() {
		return capacity;
	}

	public int getCost() {
		return cost;
	}

	public int getCount() {
		return count;
	}

	private ItemConfig itemConfig;

	/** The rune config of this stone, looked up on the first call and again after refresh. */
	public ItemConfig getItemConfig() {
		if (itemConfig == null)
			itemConfig = CacheMgr.modelTable.get(id);
		return itemConfig;
	}

	/** Drops the looked-up config so the next getItemConfig reads the current one. */
	public void refresh() {
		itemConfig = null;
	}
}
