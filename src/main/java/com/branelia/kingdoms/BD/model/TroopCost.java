/*
 * One cost row parsed from text in column order: group, two ignored columns, rank, type id, time
 * and a trailing extra string; the group also serves as the table key.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class TroopCost {

	private int group;
	private int time;
	private String extra;
	private int rank;
	private int typeId; // 物品ID

	public static TroopCost parse(String base) {
		TroopCost cost = new TroopCost();

		StringBuilder builder = new StringBuilder(base);

		// Integer.valueOf throws NumberFormatException when a numeric column does not parse.
		cost.setGroup(Integer.valueOf(TextUtil.readString(builder)));
		// These two columns are read and discarded so the following reads line up with rank.
		TextUtil.readString(builder);
		TextUtil.readString(builder);
		cost.setRank(Integer.valueOf(TextUtil.readString(builder)));
		cost.setTypeId(Integer.valueOf(TextUtil.readString(builder)));
		cost.setTime(Integer.valueOf(TextUtil.readString(builder)));
		cost.setExtra(TextUtil.readString(builder));

		return cost;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getTime() {
		return time;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getExtra() {
		return extra;
	}

	public void setTime(int time) {
		this.time = time;
	}

	/** The table key: the first column. */
	public int getKey() {
		return group;
	}
}
