/*
 * Loads arm enhancement cost rows, grouping them by id and ordering each group by type.
 * ConfigTable's findRecord(id, type) can then return the cost row for a single type.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.SkillEffect;

public class ArmEnhanceCostTable extends ConfigTable {

    public static String fileName = "arm_enhance_cost.csv";

    @Override
    public Object parseLine(String line) {
        return SkillEffect.parse(line);
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getGroupId(Object o) {
        return ((SkillEffect)o).getId();
    }

    @Override
    public long getSortValue(Object o) {
        return ((SkillEffect)o).getType();
    }
}
