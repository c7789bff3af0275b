package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.SpeedInfo;

/**
 * Duration and cost of raising a hero to each level, keyed by level.
 */
public class HeroRaiseTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((SpeedInfo) obj).getLevel();
	}

	@Override
	public Object parseLine(String line) {
		return SpeedInfo.parse(line);
	}

	@Override
	public String getFileName() {
		return "hero_raise.csv";
	}
}
