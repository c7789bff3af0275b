/*
 * Parses prop_campaign_hero.csv into UnitStats rows and caches each one under its health value,
 * which is then the lookup key for that row.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.UnitStats;

/**
 * Campaign hero rows, keyed by health.
 */
public class CampaignHero extends CsvCache{
	
	public static String fileName = "prop_campaign_hero.csv";

	@Override
	public Object toKey(Object value) {
		return ((UnitStats)value).getHealth();
	}

	@Override
	public Object parseLine(String line) {
		return UnitStats.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

}
