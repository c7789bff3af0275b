/*
 * Reads the campaign-mode rows as BattleMap records, grouped by map id and ordered within each
 * group by tile count.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.BattleMap;

public class CampaignMode extends ConfigTable{
	
	/**
	 * getFileName returns this field on every call, so assigning it changes the file that is read.
	 */
	public static String fileName = "prop_campaign_mode.csv";

	@Override
	public Object parseLine(String line) {
		return BattleMap.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getGroupId(Object record) {
		return ((BattleMap)record).getMapId();
	}

	@Override
	public long getSortValue(Object record) {
		return ((BattleMap)record).getTileCount();
	}

}
