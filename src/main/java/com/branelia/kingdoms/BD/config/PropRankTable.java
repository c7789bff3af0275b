/*
 * Caches prop_rank.csv rows as RankEntry objects keyed by type through the CsvCache hooks;
 * getSortedRanks returns them as a new list ordered by type.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RankEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * prop_rank.csv 配置
 */
public class PropRankTable extends CsvCache {

    @Override
    public Object toKey(Object item) {
        return ((RankEntry)item).getType();
    }

    @Override
    public Object parseLine(String line) {
        return RankEntry.parse(line);
    }

    @Override
    public String getFileName() {
        return "prop_rank.csv";
    }
    
    /**
     * Copies the cached values into a fresh list, so sorting leaves the inherited entries map
     * untouched.
     */
    public List<RankEntry> getSortedRanks() {
        List<RankEntry> dst = new ArrayList<RankEntry>();
        for(Map.Entry en : (Set<Map.Entry>) entries.entrySet()) {
            dst.add((RankEntry)en.getValue());
        }

        Collections.sort(dst, new Comparator() {

			@Override
			public int compare(Object lhs, Object rhs) {
				return compareRank((RankEntry) lhs, (RankEntry) rhs);
			}
        	
            public int compareRank(RankEntry lhs, RankEntry rhs) {
                // Ascending by type: comparing types 3 and 1 yields 2, which places 1 first.
                return lhs.getType() - rhs.getType();
            }
        });
        return dst;
    }

}
