/*
 * LazyTable of prop_campaign_troop.csv rows parsed as RangeValues, grouped by low and sorted by
 * high; getFileName reads the public static fileName.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RangeValues;

public class CampaignTroop extends LazyTable{
	
	public static String fileName = "prop_campaign_troop.csv";

	@Override
	public Object parseLine(String line) {
		return RangeValues.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getGroupId(Object record) {
		return ((RangeValues)record).getLow();
	}

	@Override
	public long getSortValue(Object record) {
		return ((RangeValues)record).getHigh();
	}
}
