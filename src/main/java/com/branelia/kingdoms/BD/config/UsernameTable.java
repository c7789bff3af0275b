/*
 * Loads username_random.csv rows as ParsedPair records, grouped by their first value and ordered
 * by their second for the ConfigTable lookups.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ParsedPair;

public class UsernameTable extends ConfigTable{

    @Override
    public Object parseLine(String str) {
        return ParsedPair.parse(str);
    }

    @Override
    public String getFileName() {
        return "username_random.csv";
    }

    @Override
    public long getGroupId(Object record) {
        return ((ParsedPair)record).getValueA();
    }
    
    /**
     * Empties both the record list and the entries map, leaving the table empty until it is loaded
     * again.
     */
    public void clearAll() {
    	this.records.clear();
    	this.entries.clear();
    }

    @Override
    public long getSortValue(Object record) {
        return ((ParsedPair)record).getValueB();
    }

}
