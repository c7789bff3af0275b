/*
 * Caches act types keyed by their code and answers which of them the current player's level
 * unlocks. Both getAvailableTypes and isAvailable read CityState.player, so the player must be set
 * before either is called.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Notice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActTypeTable extends CsvCache {
	public static String fileName = "prop_act_type.csv";
	@Override
	public Object toKey(Object r) {
		return ((Notice)r).getCode();
	}

	@Override
	public Object parseLine(String line) {
		return Notice.parse(line);
	}
	
	@Override
	public String getFileName() {
		return fileName;
	}
	
	/**
	 * Scans every cached type and keeps those whose rank is at most the player's level. For
	 * example, at level 5 a type of rank 5 is kept and one of rank 6 is dropped. The result is a
	 * new list in ascending code order on each call.
	 */
	public List<Notice> getAvailableTypes(){
		List<Notice> records = new ArrayList<Notice>();
		Notice record;
    	for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) entries.entrySet()) {
			record = (Notice) entry.getValue();
			if (CityState.player.getLevel() >= record.getRank()) {
				records.add(record);
			}
		}

		Collections.sort(records, new Comparator() {
			int compareCodes(Notice a, Notice b) {
				return a.getCode() - b.getCode();
			}

			public int compare(Object a, Object b) {
				return compareCodes((Notice) a, (Notice) b);
			}
		});
        return records;
	}

	/**
	 * True when the act type of this code exists and its rank is at most the player's level, the
	 * rule getAvailableTypes applies.
	 */
	public boolean isAvailable(int code) {
		return entries.containsKey(code) && CityState.player.getLevel() >= ((Notice) entries.get(code)).getRank();
	}
}
