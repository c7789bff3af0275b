/*
 * Table of ProductionEntry rows from manor_draft.csv, grouped by city id and sorted by id within
 * each city.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ProductionEntry;

import java.util.Iterator;

/**
 * Rows are grouped by city id, but loadFile searches by id across all groups.
 */
public class ManorDraftTable extends ConfigTable {
	
	/**
	 * Iterates over every record and returns the first one whose id matches, or null when none
	 * does; lookup cost grows with table size.
	 */
	public ProductionEntry loadFile(int id){
		ProductionEntry m = null;
		for(Iterator ite = records.iterator();ite.hasNext();){
			ProductionEntry ms = (ProductionEntry)ite.next();
			if(ms.getId() != id)
				continue;
			m = ms;
			break;
		}
		return m;
	}

	@Override
	public Object parseLine(String line) {
		return ProductionEntry.parse(line);
	}

	@Override
	public String getFileName() {
		return "manor_draft.csv";
	}

	@Override
	public long getGroupId(Object obj) {
		return ((ProductionEntry)obj).getCityId();
	}

	@Override
	public long getSortValue(Object obj) {
		return ((ProductionEntry)obj).getId();
	}

}
