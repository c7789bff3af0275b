/*
 * Caches the GuildQuest rows of guild_quest.csv under each row's own key.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildQuest;

public class GuildQuestTable extends CsvCache{

	@Override
	public Object toKey(Object record) {
		return ((GuildQuest)record).getKey();
	}

	@Override
	public Object parseLine(String record) {
		return GuildQuest.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_quest.csv";
	}

}
