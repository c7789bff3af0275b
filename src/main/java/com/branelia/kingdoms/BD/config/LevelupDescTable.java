/*
 * Gives the ConfigTable base the levelup_desc.csv file, parses each line as ItemDetail2 and places
 * each row by kind and level; it adds no lookup methods.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemDetail2;

/**
 * Rows are grouped by kind with level as sort value.
 */
public class LevelupDescTable extends ConfigTable {

	@Override
	public Object parseLine(String line) {
		return ItemDetail2.parse(line);
	}

	@Override
	public String getFileName() {
		return "levelup_desc.csv";
	}

	@Override
	public long getGroupId(Object obj) {
		return ((ItemDetail2)obj).getKind();
	}

	@Override
	public long getSortValue(Object obj) {
		return ((ItemDetail2)obj).getLevel();
	}

}
