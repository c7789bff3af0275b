package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.DonationMission;

/**
 * Donation missions, grouped by group id and ordered inside a group by sort value.
 */
public class GuildQuestDonateTable extends ConfigTable{

	@Override
	public Object parseLine(String record) {
		return DonationMission.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_quest_donate.csv";
	}

	@Override
	public long getGroupId(Object record) {
		return ((DonationMission)record).getGroupId();
	}

	@Override
	public long getSortValue(Object record) {
		return ((DonationMission)record).getSortValue();
	}

}
