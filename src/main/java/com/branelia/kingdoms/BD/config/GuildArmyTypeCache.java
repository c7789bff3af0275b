/*
 * Holds the guild army type rows from guild_army_type.csv keyed by code, and can list them all
 * ordered by code.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildNoticeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuildArmyTypeCache extends CsvCache {
    @Override
    public Object toKey(Object obj) {
        GuildNoticeInfo t = (GuildNoticeInfo) obj;
        return Integer.valueOf(t.getCode());
    }

    @Override
    public Object parseLine(String line) {
        return GuildNoticeInfo.parse(line);
    }

    @Override
    public String getFileName() {
        return "guild_army_type.csv";
    }

    /**
     * Copies every row into a new list and sorts it by ascending code, so the caller can change
     * the list without affecting the map.
     */
    public List<GuildNoticeInfo> getSortedTypes() {
        List<GuildNoticeInfo> list = new ArrayList();
        list.addAll(entries.values());
        Collections.sort(list, new Comparator<GuildNoticeInfo>() {
            @Override
            public int compare(GuildNoticeInfo o1, GuildNoticeInfo o2) {
                return o1.getCode() - o2.getCode();
            }
        });
        return list;
    }
}
