/*
 * Gives the CsvCache base the hero_troop_name.csv file, SkillConfig.parse for each line and the
 * row id as key; adds no lookups.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.SkillConfig;

/**
 * Map of SkillConfig rows keyed by id.
 */
public class HeroTroopNameTable extends CsvCache {
	
	@Override
	public Object toKey(Object obj) {
		return ((SkillConfig)obj).getId();
	}
	
	@Override
	public Object parseLine(String line) {
		return SkillConfig.parse(line);
	}
	
	@Override
	public String getFileName() {
		return "hero_troop_name.csv";
	}
}
