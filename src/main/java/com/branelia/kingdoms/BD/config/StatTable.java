package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.StaminaConfig;

/**
 * Stamina rules (id, required stamina), grouped by id and, within a group, ordered by the
 * stamina they require.
 */
public class StatTable extends ConfigTable {

	@Override
	public Object parseLine(String line) {
		return StaminaConfig.parse(line);
	}

	@Override
	public String getFileName() {
		return "stat.csv";
	}

	@Override
	public long getGroupId(Object record) {
		return ((StaminaConfig) record).getId();
	}

	@Override
	public long getSortValue(Object record) {
		return ((StaminaConfig) record).getRequired();
	}
}
