/*
 * LazyTable of prop_campaign_spoils.csv rows parsed as ResourceYield, grouped by wood and sorted
 * by stone; getFileName reads the public static fileName.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ResourceYield;

public class CampaignSpoils extends LazyTable{
	
	public static String fileName = "prop_campaign_spoils.csv";

	@Override
	public Object parseLine(String line) {
		return ResourceYield.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getGroupId(Object record) {
		return ((ResourceYield)record).getWood();
	}

	@Override
	public long getSortValue(Object record) {
		return ((ResourceYield)record).getStone();
	}

}
