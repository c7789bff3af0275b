package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.WebEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WebEntryTable extends CsvCache {
    /**
     * A flagged entry is shown when its flag resolves among the marches
     * (CityState.findMarchById). Otherwise id 999 needs an unlocked player, and every other id
     * needs its code to be an available act type.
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
	public Object toKey(Object r) {
		return ((WebEntry) r).getId();
	}

	@Override
	public Object parseLine(String line) {
		return WebEntry.parse(line);
	}

	@Override
	public String getFileName() {
		return "web_entry.csv";
	}

	public List<WebEntry> getSortedEntries() {
		List<WebEntry> records = new ArrayList<WebEntry>();
		for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) entries.entrySet()) {
			WebEntry record = (WebEntry) entry.getValue();
			if (isAvailable(record)) {
				records.add(record);
			}
		}

		// Sort by ascending id so the order does not follow the map's iteration order.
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
}
