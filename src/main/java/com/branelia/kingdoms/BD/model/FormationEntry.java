/*
 * Troop slot built from a UnitInfo message, adding a factor value on top of BuildingSlot. It also
 * has helpers that total matching skill bonuses and format amount and level scaled by a
 * territory's percentages.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.UnitInfo;

import java.util.ArrayList;
import java.util.List;

public class FormationEntry extends BuildingSlot {

	private int morale;

	public FormationEntry(int typeId) throws GameException {
		super(typeId);
	}

	/**
	 * Maps unitId to the type, count to amount and speed to factor. The slot index is set only
	 * when the message carries one, and isIdentified checks exactly that.
	 */
	public static FormationEntry copyFrom(UnitInfo data) throws GameException {

		if (null == data) {
			return null;
		}

		FormationEntry entry = new FormationEntry(data.getUnitId());
		entry.setAmount(data.getCount());
		entry.setLevel(data.getLevel());
		entry.setFactor(data.getSpeed());
		if(data.hasSlot())
			entry.setSlotIndex(data.getSlot());
		return entry;
	}

	/**
	 * Null or empty input gives a new empty list. Each element adds one entry, and a null element
	 * becomes a null entry.
	 */
	public static List<FormationEntry> fromDataList2(List<UnitInfo> entries)
			throws GameException {

		List<FormationEntry> list = new ArrayList<FormationEntry>();

		if ((null == entries) || entries.isEmpty()) {
			return list;
		}

		for (UnitInfo entry : entries) {
			list.add(copyFrom(entry));
		}

		return list;
	}

	/**
	 * Each officer skill with this entry's type adds the match bonus once, so duplicates stack:
	 * base 10, match 5 and two matching skills give 20.
	 */
	public int calcBonus(Officer officer, CombatStats stats) {

		int bonus = stats.getBaseBonus();
		List<FormationEntry> skills = officer.getSkills();
		for (FormationEntry config : skills) {
			if (getTypeId() == config.getTypeId()) {
				bonus += stats.getMatchBonus();
			}
		}
		return bonus;
	}

	/**
	 * Each percent is divided by 100f and the product cut toward zero. Amount 200 and level 10 at
	 * 150% and 50% print 200/10 → 300/5. The territory's getStats() must not be null here.
	 */
	public String describe(OwnedTerritory stats) {
		StringBuilder sb = new StringBuilder();
		sb.append(getAmount()).append("/").append(getLevel()).append(" → ").
		append((int) (getAmount() * (stats.getStats().getAmountPercent() / 100f))).
		append("/").
		append((int) (getLevel() * (stats.getStats().getLevelPercent() / 100f)));
		return sb.toString();
	}

	/** Identified once its growth potential is known: the message carries it as the slot index. */
	public boolean isIdentified() {
		return hasSlotIndex();
	}

	public void setFactor(int factor) {
		this.morale = factor;
	}

	public int getFactor() {
		return morale;
	}

	public String describeTroops() {
		StringBuilder sb = new StringBuilder();
		// The icon is wrapped in # marks, and a fixed character is appended after the name.
		sb.append("#").append(getTemplate().getIcon()).append("#")
		.append(getTemplate().getName()).append("兵");
		return sb.toString();
	}
}
