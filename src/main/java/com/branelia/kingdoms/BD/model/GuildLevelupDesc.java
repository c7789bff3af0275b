package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A description row of a guild level-up, grouped by groupId, ordered by sortValue.
 */
public class GuildLevelupDesc {
	private int groupId;
	private int sortValue;

	/**
	 * Columns in this order: groupId, sortValue.
	 */
	public static GuildLevelupDesc parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		GuildLevelupDesc r = new GuildLevelupDesc();
		r.groupId = TextUtil.readInt(sb);
		r.sortValue = TextUtil.readInt(sb);
		return r;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getSortValue() {
		return sortValue;
	}
}
