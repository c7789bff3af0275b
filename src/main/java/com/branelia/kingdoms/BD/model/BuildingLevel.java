/*
 * Holds one row of building level config, parsed from a text record whose fields TextUtil reads in
 * a fixed order. Rows sort by group and then level but are equal only when their keys match, so
 * two rows with different keys in the same group and level compare as 0 yet are unequal.
 * Neighbouring levels are found by scanning the group's rows in the building property table.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;

import java.util.List;

public class BuildingLevel implements Comparable {
	private int key;
	private String name;
	private short tier;
	private int groupId;
	private short level;
	private String description;
	private int cost;
	private String iconUrl;
	private String effect;
	private int buildSeconds;
	private int power;
	private int maxLevel;
	private int lockFlag;

	/**
	 * Field order in the text differs from declaration order: key, tier, name, description, level,
	 * group, cost, icon, build seconds, effect, power, max level, lock flag; reordering these
	 * calls misreads every later field.
	 */
	public static BuildingLevel parse(String str){
		BuildingLevel h = new BuildingLevel();
		StringBuilder sb = new StringBuilder(str);
		h.setKey(TextUtil.readInt(sb));
		h.setTier(TextUtil.readShort(sb));
		h.setName(TextUtil.readString(sb));
		h.setDescription(TextUtil.readString(sb));
		h.setLevel(TextUtil.readShort(sb));
		h.setGroupId(TextUtil.readInt(sb));
		h.setCost(TextUtil.readInt(sb));
		h.setIconUrl(TextUtil.readString(sb));
		h.setBuildSeconds(TextUtil.readInt(sb));
		h.setEffect(TextUtil.readString(sb));
		h.setPower(TextUtil.readInt(sb));
		h.setMaxLevel(TextUtil.readInt(sb));
		h.setLockFlag(TextUtil.readInt(sb));
		return h;
	}

	public int getKey() {
		return key;
	}

	/**
	 * Orders by group id, then level, by subtraction: group 3 against group 5 gives -2. A null
	 * argument always sorts before this row.
	 */
	public int compareByGroupAndLevel(BuildingLevel o) {
		if (o == null) {
			return 1;
		} else {
			if (this.groupId != o.groupId)
				return this.groupId - o.groupId;
			else
				return this.level - o.level;
		}
	}

	public void setKey(int key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTier(short tier) {
		this.tier = tier;
	}

	public short getTier() {
		return tier;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLevel(short level) {
		this.level = level;
	}

	public boolean isSameGroup(BuildingLevel e) {
		return (e == null) ? false : groupId == e.getGroupId();
	}

	public String getName() {
		return name;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * An argument that is not a BuildingLevel makes the cast throw ClassCastException.
	 */
	@Override
	public int compareTo(Object another) {
		return this.compareByGroupAndLevel((BuildingLevel) another);
	}

	public String getDescription() {
		return description;
	}

	public void setBuildSeconds(int buildSeconds) {
		this.buildSeconds = buildSeconds;
	}

	public void setEffect(String effect) {
		this.effect = effect;
	}

	public short getLevel() {
		return level;
	}

	public void setPower(int power) {
		this.power = power;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (getClass() != other.getClass())
			return false;
		BuildingLevel t = (BuildingLevel) other;
		if (getKey() == t.getKey())
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		return getKey();
	}

	public int getGroupId() {
		return groupId;
	}

	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getCost() {
		return cost;
	}

	public void setLockFlag(int lockFlag) {
		this.lockFlag = lockFlag;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getBuildSeconds() {
		return buildSeconds;
	}

	public int getPower() {
		return power;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	/**
	 * Every lock flag other than 1 counts as locked, including 0.
	 */
	public boolean isLocked() {
		return lockFlag != 1;
	}

	/**
	 * Scans the group's rows for level + 1; returns null at the top level or when no such row
	 * exists.
	 */
	public BuildingLevel getNextLevel() {
		
			List<BuildingLevel> xListLv = CacheMgr.buildingPropTable.getByGroup(groupId);
			for (int i = 0;i < xListLv.size();i++) {
				BuildingLevel cc  = xListLv.get(i);
				if (cc.getGroupId() == groupId && cc.getLevel() == level + 1) {
					return cc;
				}
			}
		return null;
	}

	/**
	 * Same scan for level - 1, returning null when no row has the lower level.
	 */
	public BuildingLevel getPrevLevel() {
		List<BuildingLevel> xListLv = CacheMgr.buildingPropTable.getByGroup(groupId);
		for (int i = 0;i < xListLv.size();i++) {
			BuildingLevel cc  = xListLv.get(i);
			if (cc.getGroupId() == groupId && cc.getLevel() == level - 1) {
				return cc;
			}
		}
		return null;
	}

	/**
	 * True when the requirement table has any record for this row's key.
	 */
	public boolean hasPrerequisites() {
		return !CacheMgr.buildingRequirement.findRecords(getKey()).isEmpty();
	}
}
