/*
 * Holds the rows of event_entry_msg.csv keyed by rank, and exposes its raw map so that
 * EventEntryCache can merge these rows into its visible list.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ResourceRecord;

import java.util.HashMap;

public class EventMessageCache extends CsvCache {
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
        return "event_entry_msg.csv";
    }

    /**
     * Returns the live map rather than a copy; it is null until the table has been loaded or a row
     * has been put.
     */
    public HashMap getEntries() {
        return entries;
    }
}
