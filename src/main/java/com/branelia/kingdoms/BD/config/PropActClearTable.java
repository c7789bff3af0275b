/*
 * Table of BattleStats rows from prop_act_clear.csv, grouped by the strength field and ordered
 * within each group by rounds.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.BattleStats;

public class PropActClearTable extends ConfigTable {

	@Override
	public Object parseLine(String line) {
		return BattleStats.parse(line);
	}

	@Override
	public String getFileName() {
		return "prop_act_clear.csv";
	}

	@Override
	public long getGroupId(Object obj) {
		return ((BattleStats)obj).getStrength();
	}

	@Override
	public long getSortValue(Object obj) {
		return ((BattleStats)obj).getRounds();
	}

}
