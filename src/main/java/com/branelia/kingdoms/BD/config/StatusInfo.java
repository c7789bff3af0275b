package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.StatusConfig;

/**
 * Status settings, keyed by rank, type and level together.
 */
public class StatusInfo extends CsvCache {

	@Override
	public Object toKey(Object obj) {
		StatusConfig config = (StatusConfig) obj;
		return key(config.getRank(), config.getType(), config.getLevel());
	}

	private static String key(int rank, int type, int level) {
		return rank + "," + type + "," + level;
	}

	@Override
	public Object parseLine(String line) {
		return StatusConfig.parse(line);
	}

	@Override
	public String getFileName() {
		return "status_info.csv";
	}

	/**
	 * Null when no setting has these three values.
	 */
	public StatusConfig find(int rank, int type, int level) {
		return (StatusConfig) entries.get(key(rank, type, level));
	}
}
