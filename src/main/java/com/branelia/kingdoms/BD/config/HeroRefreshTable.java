/*
 * Table of HeroRefreshEntry rows from hero_refresh.csv, grouped by entry id and ordered inside
 * each group by its sort key, so group lookups go through ConfigTable.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.HeroRefreshEntry;

public class HeroRefreshTable extends ConfigTable {

	@Override
	public Object parseLine(String line) {
		return HeroRefreshEntry.parse(line);
	}

	@Override
	public String getFileName() {
		return "hero_refresh.csv";
	}
	
	@Override
	public long getGroupId(Object obj) {
		return ((HeroRefreshEntry)obj).getId();
	}
	
	@Override
	public long getSortValue(Object obj) {
		return ((HeroRefreshEntry)obj).getSortKey();
	}

}
