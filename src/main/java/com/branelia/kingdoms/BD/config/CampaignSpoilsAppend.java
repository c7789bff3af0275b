/*
 * Table of prop_campaign_spoils_append.csv rows parsed as HeroAttributes, grouped by strength and
 * sorted by agility within each group.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.HeroAttributes;

public class CampaignSpoilsAppend extends ConfigTable{

	@Override
	public Object parseLine(String line) {
		return HeroAttributes.parse(line);
	}

	@Override
	public String getFileName() {
		return "prop_campaign_spoils_append.csv";
	}

	@Override
	public long getGroupId(Object record) {
		return ((HeroAttributes)record).getStrength();
	}

	@Override
	public long getSortValue(Object record) {
		return ((HeroAttributes)record).getAgility();
	}

}
