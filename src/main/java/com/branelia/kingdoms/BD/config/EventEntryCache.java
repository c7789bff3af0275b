/*
 * Builds the list of event rows to show, taken from event_entry.csv and from the rows held by
 * EventMessageCache. Rows are keyed by rank, and getVisibleEvents keeps only the rows that
 * isVisible accepts, checking both tables, then orders the result by count.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ResourceRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventEntryCache extends CsvCache {
    /**
     * Checks run in order. A nonzero cost is visible if CityState has a march of that id.
     * Otherwise rank 999 is visible only when logged in. Otherwise the row's value must be
     * unlocked.
     */
    private boolean isVisible(ResourceRecord mp) {
        boolean flag = false;
        if (mp.getCost() != 0) {
            flag = CityState.findMarchById(mp.getCost()) != null;
            return flag;
        }
        if (999 == mp.getRank()) {
            flag = CityState.player.isLoggedIn();
            return flag;
        }
        flag = CacheMgr.timeConditionTable.isActive(mp.getValue());
        return flag;
    }

    @Override
    public Object toKey(Object obj) {
        ResourceRecord mp = (ResourceRecord) obj;
        return Integer.valueOf(mp.getRank());
    }

    @Override
    public Object parseLine(String line) {
        return ResourceRecord.parse(line);
    }

    @Override
    public String getFileName() {
        return "event_entry.csv";
    }

    /**
     * Merges the rows that pass the check from both tables; the message table is skipped when its
     * map has not been created yet.
     */
    public List<ResourceRecord> getVisibleEvents() {
        List<ResourceRecord> list = new ArrayList();
        Iterator iterator = entries.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry me = (Map.Entry) iterator.next();
            ResourceRecord mp = (ResourceRecord) me.getValue();
            if (isVisible(mp))
                list.add(mp);
        }
        HashMap hashMap = CacheMgr.eventMessageCache.getEntries();
        if (hashMap != null) {
            iterator = hashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry me = (Map.Entry) iterator.next();
                ResourceRecord mp = (ResourceRecord) me.getValue();
                if (isVisible(mp))
                    list.add(mp);
            }
        }
        // The sort is ascending by count, so counts 3, 1 and 2 come out in the order 1, 2, 3.
        Collections.sort(list, new Comparator<ResourceRecord>() {
            @Override
            public int compare(ResourceRecord o1, ResourceRecord o2) {
                return o1.getCount() - o2.getCount();
            }
        });
        return list;
    }
}
