/*
 * Loads soldier_skill.csv rows as IntPair records, grouped by their first value and ordered by
 * their second for the ConfigTable lookups.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.IntPair;

public class SoldierSkillTable extends ConfigTable{
    
    @Override
    public Object parseLine(String str) {
        return IntPair.parse(str);
    }

    @Override
    public String getFileName() {
        return "soldier_skill.csv";
    }
    
    @Override
    public long getGroupId(Object record) {
        return ((IntPair)record).getFirst();
    }

    @Override
    public long getSortValue(Object record) {
        return ((IntPair)record).getSecond();
    }
    
}
