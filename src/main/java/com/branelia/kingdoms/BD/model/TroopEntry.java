/*
 * Troop entry pairing a type id with an amount, a level and the SkillConfig template looked up by
 * that type. fromData maps ScoreEntry fields onto it, and hasType tests whether a list holds the
 * type that an item's tier names.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ScoreEntry;
import com.branelia.kingdoms.BD.calc.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class TroopEntry {

	protected int typeId;
	protected int amount;
	protected int level;
	protected SkillConfig template;

	/**
	 * Skips the template lookup, leaving template null until it is set.
	 */
	protected TroopEntry() {
	}

	public TroopEntry(int typeId) throws GameException {
		this.typeId = typeId;
		this.template = (SkillConfig) CacheMgr.heroTroopNameTable.getEntry(typeId);
	}

	/**
	 * playerId becomes the type, rank the amount and score the level. The template is then set
	 * again from the same table and key the constructor used.
	 */
	public static TroopEntry fromData(ScoreEntry data) throws GameException {

		if (null == data) {
			return null;
		}

		TroopEntry entry = new TroopEntry(data.getPlayerId());
		entry.setAmount(data.getRank());
		entry.setLevel(data.getScore());
		entry.setTemplate((SkillConfig) CacheMgr.heroTroopNameTable.getEntry(data.getPlayerId()));

		return entry;
	}

	/**
	 * Null or empty input gives a new empty list. Each element adds one entry, and a null element
	 * becomes a null entry.
	 */
	public static List<TroopEntry> fromDataList(List<ScoreEntry> entries)
			throws GameException {

		List<TroopEntry> list = new ArrayList<TroopEntry>();

		if ((null == entries) || entries.isEmpty()) {
			return list;
		}

		for (ScoreEntry entry : entries) {
			list.add(fromData(entry));
		}

		return list;
	}

	/**
	 * Compares the item's tier with each entry's type id and stops at the first match. A list that
	 * ListUtil.isEmpty reports as empty gives false before the tier is checked.
	 */
	public static boolean hasType(List<TroopEntry> entries, ItemTemplate item) {

		if (ListUtil.isEmpty(entries)) {
			return false;
		}

		// tier 7 matches any non-empty list
		if (7 == item.getTier()) {
			return true;
		}

		for (TroopEntry entry : entries) {
			if (item.getTier() == entry.getTypeId()) {
				return true;
			}
		}

		return false;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setTemplate(SkillConfig template) {
		this.template = template;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public SkillConfig getTemplate() {
		return template;
	}

}
