/*
 * Supplies CsvCache with the file name, parse step and key for guild_type.csv: each line becomes a
 * NameInfo stored under its id.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.NameInfo;

/**
 * Guild types (id, name), keyed by id.
 */
public class GuildTypeTable extends CsvCache {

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
		return "guild_type.csv";
	}
}
