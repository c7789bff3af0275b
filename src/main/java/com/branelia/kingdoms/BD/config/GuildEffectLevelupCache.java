/*
 * Reads guild_effect_levelup.csv for its LazyTable base, using each row's tier as the group id and
 * its score as the sort value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.DonateLevelInfo;

public class GuildEffectLevelupCache extends LazyTable {
    @Override
    public Object parseLine(String line) {
        return DonateLevelInfo.parse(line);
    }

    @Override
    public String getFileName() {
        return "guild_effect_levelup.csv";
    }

    @Override
    public long getGroupId(Object obj) {
        DonateLevelInfo di = (DonateLevelInfo) obj;
        return di.getTier();
    }

    @Override
    public long getSortValue(Object obj) {
        DonateLevelInfo di = (DonateLevelInfo) obj;
        return di.getScore();
    }
}
