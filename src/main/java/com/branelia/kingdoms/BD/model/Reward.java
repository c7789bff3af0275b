package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.PointInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One rune slot of a hero: its position, its capacity (0 while the slot is not opened) and the
 * id of the rune stone inlaid in it (0 when empty). The message carries them as x, y and z.
 */
public class Reward {
	private int index;
	private int capacity;
	private int stoneId;

	/** One slot per point, in message order; null input gives an empty list. */
	public static List<Reward> fromList(List<PointInfo> points) {
		List<Reward> list = new ArrayList<Reward>();
		if (points == null)
			return list;
		for (PointInfo p : points) {
			Reward r = new Reward();
			r.index = p.getX();
			r.capacity = p.getY();
			r.stoneId = p.getZ();
			list.add(r);
		}
		return list;
	}

	/** Copies the state of another slot into this one; null changes nothing. */
	public void setFrom(Reward other) {
		if (other == null)
			return;
		index = other.index;
		capacity = other.capacity;
		stoneId = other.stoneId;
	}

	public int getIndex() {
		return index;
	}

	public int getCapacity() {
		return capacity;
	}

	/** The slot's id, as the rune requests name the slot: its position. */
	public int getId() {
		return index;
	}

	/** The inlaid stone's item id. */
	public int getStoneId() {
		return stoneId;
	}

	public boolean isUnlocked() {
		return capacity > 0;
	}

	/** Slots not opened yet do not count in comparisons over all slots. */
	public boolean isHidden() {
		return !isUnlocked();
	}

	public boolean hasItem() {
		return stoneId != 0;
	}

	/** The rune config of the inlaid stone, null when empty or unknown. */
	public ItemConfig getItem() {
		return hasItem() ? CacheMgr.modelTable.get(stoneId) : null;
	}

	/** The level of the inlaid stone (its config's speed column), 0 when empty. */
	public int getLevel() {
		ItemConfig item = getItem();
		return item == null ? 0 : item.getSpeed();
	}

	/** Whether the inlaid stone carries a skill: its config names one in the cost column, as skill items do. */
	public boolean hasSkill() {
		ItemConfig item = getItem();
		return item != null && item.getCost() != 0;
	}

	/** The stone's skill config; null without a skill or when the table has no entry for it. */
	public SkillConfig getSkill() {
		if (!hasSkill())
			return null;
		try {
			return (SkillConfig) CacheMgr.heroTroopNameTable.getEntry(Integer.valueOf(getItem().getCost()));
		} catch (GameException e) {
			return null;
		}
	}
}
