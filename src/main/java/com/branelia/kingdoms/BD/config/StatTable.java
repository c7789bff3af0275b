package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.StaminaConfig;

import java.util.List;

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

	/**
	 * The stamina a march of a general takes: the first rule under key 1, or 0 without one.
	 */
	public int getRequiredStamina() {
		List<StaminaConfig> list = findRecords(1L);
		return list.isEmpty() ? 0 : list.get(0).getRequired();
	}
}
