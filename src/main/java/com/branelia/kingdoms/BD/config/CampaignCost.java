/*
 * Table of prop_campaign_cost.csv rows parsed as CampaignDrop, where dropA serves as both group id
 * and sort value, so all rows of one group share one sort value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.CampaignDrop;

public class CampaignCost extends ConfigTable{
	
	public static String fileName = "prop_campaign_cost.csv";

	@Override
	public Object parseLine(String line) {
		return CampaignDrop.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getGroupId(Object record) {
		return ((CampaignDrop)record).getDropA();
	}

	@Override
	public long getSortValue(Object record) {
		return ((CampaignDrop)record).getDropA();
	}

}
