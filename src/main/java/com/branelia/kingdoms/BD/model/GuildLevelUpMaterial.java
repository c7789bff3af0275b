package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * A material row of a guild level-up, grouped by groupId, ordered by sortValue.
 */
public class GuildLevelUpMaterial {
	private int groupId;
	private int sortValue;

	/**
	 * Columns in this order: groupId, sortValue.
	 */
	public static GuildLevelUpMaterial parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		GuildLevelUpMaterial r = new GuildLevelUpMaterial();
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
