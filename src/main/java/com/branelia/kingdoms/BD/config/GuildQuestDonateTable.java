/*
 * Reads guild_quest_donate.csv into DonationMission rows grouped and ordered by their own group id
 * and sort value, and picks out missions by a list of ids.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.DonationMission;

import java.util.ArrayList;
import java.util.List;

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

	/**
	 * The missions with these ids, in the order of ids; an id with no row is skipped.
	 */
	public List<DonationMission> getByIds(List<Integer> ids) {
		List<DonationMission> list = new ArrayList<DonationMission>();
		// For each id every record is scanned until the first match, so the work is ids times
		// records; an id listed twice yields its mission twice, and a null id throws on
		// intValue().
		for (Integer id : ids)
			for (Object r : records)
				if (((DonationMission) r).getId() == id.intValue()) {
					list.add((DonationMission) r);
					break;
				}
		return list;
	}

}
