/*
 * Caches arena troop rows keyed by their order value and hands them out as a list in Coordinate2's
 * natural ordering.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Coordinate2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ArenaTroopTable extends CsvCache {
	
	public static String fileName = "arena_troop.csv";

	@Override
	public Object toKey(Object r) {
		return ((Coordinate2)r).getOrder();
	}

	@Override
	public Object parseLine(String line) {
		return Coordinate2.parse(line);
	}
	
	@Override
	public String getFileName() {
		return fileName;
	}
	
    /**
     * Copies every cached row into a new list and sorts it with Coordinate2's compareTo. The
     * cached map itself is left unchanged.
     */
    public List<Coordinate2> getTroops() {
        Coordinate2 record;
        List<Coordinate2> records = new ArrayList<Coordinate2>();
        for (Map.Entry<?, ?> entry : (Set<Map.Entry<?, ?>>) entries.entrySet()) {
            record = (Coordinate2) entry.getValue();
            records.add(record);
        }

        Collections.sort(records);
        return records;
    }

}
