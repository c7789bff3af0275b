package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A VIP level (id is the level) with the total charge that reaches it and what it allows.
 */
public class VipLevel {
	private int level;
	private int index;
	private int threshold;
	private int capacity;
	private int extendedCapacity;
	private int storageLimit;
	private int pendingUpgrades;

	/**
	 * Columns in this order: level, index, threshold, capacity, extendedCapacity, storageLimit, pendingUpgrades.
	 */
	public static VipLevel parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		VipLevel r = new VipLevel();
		r.level = TextUtil.readInt(sb);
		r.index = TextUtil.readInt(sb);
		r.threshold = TextUtil.readInt(sb);
		r.capacity = TextUtil.readInt(sb);
		r.extendedCapacity = TextUtil.readInt(sb);
		r.storageLimit = TextUtil.readInt(sb);
		r.pendingUpgrades = TextUtil.readInt(sb);
		return r;
	}

	public int getLevel() {
		return level;
	}

	public int getIndex() {
		return index;
	}

	public int getThreshold() {
		return threshold;
	}

	public int getCapacity() {
		return capacity;
	}

	public int getExtendedCapacity() {
		return extendedCapacity;
	}

	public int getStorageLimit() {
		return storageLimit;
	}

	public int getPendingUpgrades() {
		return pendingUpgrades;
	}
}
