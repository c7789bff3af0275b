/*
 * Loads site_special.csv rows as StatBlock3 records, grouped by power and ordered by defense
 * within a group for the ConfigTable lookups.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.StatBlock3;

public class SiteSpecialTable extends ConfigTable{

    @Override
    public Object parseLine(String str) {
        return StatBlock3.parse(str);
    }

    @Override
    public String getFileName() {
        return "site_special.csv";
    }
    
    @Override
    public long getGroupId(Object record) {
        return ((StatBlock3)record).getPower();
    }

    @Override
    public long getSortValue(Object record) {
        return ((StatBlock3)record).getDefense();
    }
    
}
