package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.NameInfo;

/**
 * Rank rules (id, name), keyed by id.
 */
public class RankRuleTable extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		return ((NameInfo) obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return NameInfo.parse(line);
	}

	@Override
	public String getFileName() {
		return "rank_rule.csv";
	}

	/**
	 * Null when there is no rule of this id.
	 */
	public NameInfo find(int ruleId) {
		return (NameInfo) entries.get(ruleId);
	}
}
