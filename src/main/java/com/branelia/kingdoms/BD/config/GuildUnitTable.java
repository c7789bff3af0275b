/*
 * Caches the LevelEffect rows of guild_unit.csv under each row's required level, and lets callers
 * fetch one row by that level or every row unlocked at a given level.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.LevelEffect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GuildUnitTable extends CsvCache {
	@Override
	public Object toKey(Object record) {
		return ((LevelEffect)record).getRequiredLevel();
	}

	@Override
	public Object parseLine(String record) {
		return LevelEffect.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_unit.csv";
	}
	
	/**
	 * Null when no row has that key.
	 */
	public LevelEffect get(int key) {
		return (LevelEffect) entries.get(key);
	}

	@SuppressWarnings("unchecked")
	public List<LevelEffect> getList(int level){
		List<LevelEffect> list = new ArrayList<LevelEffect>();
		// Keeps each effect whose required level is at or below level, in the map's value order:
		// with rows at 1, 3 and 7, level 5 returns the rows for 1 and 3.
		for (LevelEffect le : (Collection<LevelEffect>) entries.values()) {
			if(le.getRequiredLevel() <= level)
				list.add(le);
		}
		return list;
	}
}
