package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.CooldownInfo;

/**
 * Records are grouped by id.
 */
public class TimeConditionTable extends ConfigTable{
    
    public static String fileName = "prop_time_condition.csv";

    @Override
    public Object parseLine(String str) {
        return CooldownInfo.parse(str);
    }

    @Override
    public String getFileName() {
        return fileName;
    }
    
    @Override
    public long getGroupId(Object record) {
        return ((CooldownInfo)record).getId();
    }

    @Override
    public long getSortValue(Object record) {
        // Every record gets sort value 0, so no field orders records within a group.
        return 0;
    }

}
