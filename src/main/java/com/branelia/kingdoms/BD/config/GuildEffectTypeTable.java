/*
 * Loads the GuildNoticeInfo rows from guild_effect_type.csv into a cache keyed by each row's code,
 * and gives them back as a list sorted by code.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildNoticeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuildEffectTypeTable extends CsvCache{
	@Override
	public Object toKey(Object record) {
		return ((GuildNoticeInfo)record).getCode();
	}

	@Override
	public Object parseLine(String record) {
		return GuildNoticeInfo.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_effect_type.csv";
	}

	public List<GuildNoticeInfo> getSortedList(){
		List<GuildNoticeInfo> list = new ArrayList<GuildNoticeInfo>();
		list.addAll(this.entries.values());
		// The list is a fresh copy of the cached values, so sorting it leaves the cache alone;
		// order is ascending code, e.g. codes 3, 1, 2 come out 1, 2, 3.
		Collections.sort(list, (first, second) -> first.getCode()-second.getCode());
		return list;
	}
		
}
