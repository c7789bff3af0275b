/*
 * Reads guild_level_up_material.csv into GuildLevelUpMaterial rows, and hands ConfigTable each
 * row's own group id and sort value so rows can be grouped and ordered without extra code here.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildLevelUpMaterial;

public class GuildLevelUpMaterialTable extends ConfigTable{

	@Override
	public Object parseLine(String record) {
		return GuildLevelUpMaterial.parse(record);
	}

	@Override
	public String getFileName() {
		return "guild_level_up_material.csv";
	}

	@Override
	public long getGroupId(Object record) {
		return ((GuildLevelUpMaterial)record).getGroupId();
	}

	@Override
	public long getSortValue(Object record) {
		return ((GuildLevelUpMaterial)record).getSortValue();
	}
	

}
