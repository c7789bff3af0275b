/*
 * Loads prop_bonus_client.csv as ArmyMovement records keyed by priority. Lookups scan every record
 * for the first matching status.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ArmyMovement;

import java.util.ArrayList;
import java.util.List;

public class PropBonusTable extends CsvCache {

	/**
	 * Public and mutable, so assigning it changes which file getFileName reports.
	 */
	public static String fileName = "prop_bonus_client.csv";

	@Override
	public Object toKey(Object value) {
		ArmyMovement am = (ArmyMovement) value;
		return am.getPriority();
	}

	@Override
	public Object parseLine(String line) {
		return ArmyMovement.parse(line);
	}

	@Override
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * Returns the first record with that status, in the iteration order of entries; null if none.
	 */
	public ArmyMovement loadFile(int kind) {
		List<ArmyMovement> list = getAll();
		for (ArmyMovement item : list) {
			if (item.getStatus() == kind) {
				return item;
			}
		}
		return null;
	}
	
	public List<ArmyMovement> getAll() {
		List<ArmyMovement> list = new ArrayList<ArmyMovement>();
		// Copies into a new list, so callers can change the result without touching the cache.
		list.addAll(entries.values());
		return list;
	}
}
