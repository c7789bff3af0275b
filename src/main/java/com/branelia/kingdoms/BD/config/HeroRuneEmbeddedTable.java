/*
 * Table of RuneSlot rows from the file named by fileName, grouped by slot group and sorted by id
 * within a group.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RuneSlot;

/**
 * Rows are grouped by slot group, but getRuneSlot searches by id across all groups.
 */
public class HeroRuneEmbeddedTable extends ConfigTable{
	/**
	 * Public and non-final, so assigning it changes the file name that getFileName reports.
	 */
	public static String fileName = "hero_rune_embedded.csv";
	
	
	/**
	 * Linear scan over all records that returns the first slot with the given id, or null if none
	 * matches.
	 */
	public RuneSlot getRuneSlot(int id) {
		RuneSlot t = null;
		RuneSlot temp = null;
		for(int i=0;i<records.size();i++){
			temp = (RuneSlot)records.get(i);
			if(temp.getId() != id)
				continue;
			t = temp;
			break;
		}
		return t;
	}

	@Override
	public Object parseLine(String line) {
		return RuneSlot.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public long getGroupId(Object obj) {
		return ((RuneSlot)obj).getSlotGroup();
	}

	@Override
	public long getSortValue(Object obj) {
		return ((RuneSlot)obj).getId();
	}

}
