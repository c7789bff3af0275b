/*
 * Loads guild rank rows from a CSV table. The ConfigTable hooks below group them by rank id and
 * order each group by score.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.model.GuildRank;

import java.util.List;

public class ActSpoilsTable extends ConfigTable {
	public static String fileName = "prop_act_spoils.csv";

	@Override
	public Object parseLine(String line) {
		return GuildRank.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * Reports whether any row exists for the given rank id. findRecords returns an empty list when
	 * the group is absent, so false means there are no rows.
	 */
	public boolean loadFile(int index) {
		List records = findRecords(index);
		return !ListUtil.isEmpty(records);
	}

	@Override
	public long getGroupId(Object r) {
		return ((GuildRank)r).getRankId();
	}

	@Override
	public long getSortValue(Object r) {
		return ((GuildRank)r).getScore();
	}

}
