/*
 * Reads guild_action_effect.csv for its LazyTable base, using each row's slot as the group id and
 * its id as the sort value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.TaskInfo;

public class GuildActionEffectCache extends LazyTable {

    @Override
    public Object parseLine(String line) {
        return TaskInfo.parse(line);
    }

    @Override
    public String getFileName() {
        return "guild_action_effect.csv";
    }

    @Override
    public long getGroupId(Object obj) {
        TaskInfo t = (TaskInfo) obj;
        return t.getSlot();
    }

    @Override
    public long getSortValue(Object obj) {
        TaskInfo t = (TaskInfo) obj;
        return t.getId();
    }
}
