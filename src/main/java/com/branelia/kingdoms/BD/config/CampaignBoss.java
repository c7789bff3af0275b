/*
 * Table of prop_campaign_boss.csv rows parsed as CampaignBonus, grouped by rewardA and ordered by
 * rewardB; getFileName reads the public static fileName.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.CampaignBonus;

public class CampaignBoss extends ConfigTable{
	
	public static String fileName = "prop_campaign_boss.csv";

	@Override
	public Object parseLine(String line) {
		return CampaignBonus.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getGroupId(Object record) {
		return ((CampaignBonus)record).getRewardA();
	}

	@Override
	public long getSortValue(Object record) {
		return ((CampaignBonus)record).getRewardB();
	}
}
