/*
 * Supplies the CsvCache hooks that parse the campaign file into CampaignInfo rows.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.CampaignInfo;

/**
 * Campaign rows, keyed by levelLimit.
 */
public class Campaign extends CsvCache{
	
	/**
	 * Static and not final, so changing it switches the file for every Campaign instance.
	 */
	public static String fileName = "prop_campaign.csv";

	@Override
	public Object toKey(Object value) {
		return ((CampaignInfo)value).getLevelLimit();
	}

	@Override
	public Object parseLine(String line) {
		return CampaignInfo.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}
}
