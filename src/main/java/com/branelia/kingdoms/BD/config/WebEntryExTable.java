/*
 * Lists extra web entries by group, keeping only those the player can currently reach. ConfigTable
 * groups rows by group id and orders them by id. getByType filters one group through isAvailable,
 * which needs CityState and the act type table to be ready.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.WebEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WebEntryExTable extends ConfigTable {
	
	/**
	 * Same rule as WebEntryTable: a flag must resolve among the marches
	 * (CityState.findMarchById), id 999 needs an unlocked player, and other entries need an
	 * available act type code.
	 */
	private boolean isAvailable(WebEntry r){
		boolean isAvailable = false;
		if (r.getFlag() != 0) {
			if (CityState.findMarchById(r.getFlag()) != null)
				isAvailable = true;
		} else if (999 == r.getId()) {
			if (CityState.player.isUnlocked())
				isAvailable = true;
		} else if (CacheMgr.actTypeTable.isAvailable(r.getCode())){
			isAvailable = true;
		}
		return isAvailable;
	}

	@Override
	public Object parseLine(String line) {
		return WebEntry.parseEx(line);
	}

	@Override
	public String getFileName() {
		return "web_entry_ex.csv";
	}

	/**
	 * findRecords returns the rows of group exType, or an empty list when none exist. The filtered
	 * rows are sorted by ascending id and returned as a new list on each call.
	 */
	public List<WebEntry> getByType(int exType) {
		List<WebEntry> records = new ArrayList<WebEntry>();
		List<WebEntry> dbRecords = findRecords(exType);
		for (WebEntry r : dbRecords) {
			if (isAvailable(r)) {
				records.add(r);
			}
		}
		Collections.sort(records, new Comparator() {
			int compareEntries(WebEntry a, WebEntry b) {
				return a.getId() - b.getId();
			}

			public int compare(Object a, Object b) {
				return compareEntries((WebEntry) a, (WebEntry) b);
			}
		});
		return records;
	}

	@Override
	public long getGroupId(Object r) {
		return ((WebEntry)r).getGroupId();
	}

	@Override
	public long getSortValue(Object r) {
		return ((WebEntry)r).getId();
	}

}
