/*
 * Caches the GuildQuestType rows of guild_quest_type.csv under each row's id and hands them all
 * out as a list.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildQuestType;

import java.util.ArrayList;
import java.util.List;

public class GuildQuestTypeTable extends CsvCache{

	@Override
	public Object toKey(Object record) {
		return ((GuildQuestType)record).getId();
	}

	@Override
	public Object parseLine(String record) {
		return GuildQuestType.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_quest_type.csv";
	}

	public List<GuildQuestType> getList(){
		List<GuildQuestType> results = new ArrayList<GuildQuestType>();
		// A new list each call, in the map's value order, so callers may change it without
		// touching the cache.
		results.addAll(this.entries.values());
		return results;
	}
}
