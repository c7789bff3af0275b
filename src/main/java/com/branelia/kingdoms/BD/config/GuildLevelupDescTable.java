/*
 * Reads guild_levelup_desc.csv into GuildLevelupDesc rows, and takes the group id and sort value
 * that ConfigTable asks for straight from each row's own getters.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildLevelupDesc;

public class GuildLevelupDescTable extends ConfigTable{

	@Override
	public Object parseLine(String record) {
		return GuildLevelupDesc.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_levelup_desc.csv";
	}

	@Override
	public long getGroupId(Object record) {
		return ((GuildLevelupDesc)record).getGroupId();
	}

	@Override
	public long getSortValue(Object record) {
		return ((GuildLevelupDesc)record).getSortValue();
	}

}
