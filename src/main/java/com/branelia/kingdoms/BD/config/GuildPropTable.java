/*
 * Caches the GuildLevel rows of guild_prop.csv under each row's key, and finds the row that covers
 * a given guild level by comparing that level with each row's level limit.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildLevel;

import java.util.Map;
import java.util.Set;

public class GuildPropTable extends CsvCache{
	
	public GuildLevel getItem(int level){
		// Returns the first entry, in the map's iteration order, whose limit is at least level:
		// with limits 10, 20 and 30 in that order, level 15 gives the 20 row and level 31 gives
		// null.
		for (Map.Entry<Object, Object> entry : (Set<Map.Entry<Object, Object>>) this.entries.entrySet()) {
			GuildLevel info = (GuildLevel) entry.getValue();
			if(level <= info.getLevelLimit()) return info;
		}
		return null;
	}

	@Override
	public Object toKey(Object record) {
		return ((GuildLevel)record).getKey();
	}

	@Override
	public Object parseLine(String record) {
		return GuildLevel.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_prop.csv";
	}
}
