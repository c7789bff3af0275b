/*
 * Looks up guild effect rows from guild_effect.csv, which are keyed by type id. Every lookup scans
 * all rows: in findFirstLevelEffect, findPrevLevelEffect and findEffect, count is compared with
 * the type and cost with the level, while listEffects compares count with its lv argument and
 * filters on valueA.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GuildDonateItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GuildEffectCache extends CsvCache {
    /**
     * Matches the same rows that findEffect(type, 1) matches.
     */
    public GuildDonateItem findFirstLevelEffect(int type) {
        GuildDonateItem rs = null;
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            GuildDonateItem gc = (GuildDonateItem) iterator.next();
            if (gc.getCost() == 1
                    && type == gc.getCount()) {
                rs = gc;
                break;
            }
        }
        return rs;
    }

    @Override
    public Object toKey(Object obj) {
        GuildDonateItem ge = (GuildDonateItem) obj;
        return Integer.valueOf(ge.getTypeId());
    }

    @Override
    public Object parseLine(String line) {
        return GuildDonateItem.parse(line);
    }

    @Override
    public String getFileName() {
        return "guild_effect.csv";
    }

    /**
     * Type 0 keeps rows with a valueA of 0, type 1 keeps rows with a positive valueA, and any
     * other type returns an empty list.
     */
    public List<GuildDonateItem> listEffects(int lv, int type) {
        List<GuildDonateItem> list = new ArrayList();
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            GuildDonateItem ge = (GuildDonateItem) iterator.next();
            if (ge.getCount() == lv) {
                if (type == 0 && ge.getValueA() == 0) {
                    list.add(ge);
                } else
                    if (type == 1 && ge.getValueA() > 0) {
                        list.add(ge);
                    }
            }
        }
        return list;
    }

    /**
     * Level 1 has no previous level, so it returns null; otherwise it matches cost level - 1, e.g.
     * level 3 looks for cost 2.
     */
    public GuildDonateItem findPrevLevelEffect(int type, int level) {
        if (level != 1) {
            Iterator iterator = entries.values().iterator();
            while (iterator.hasNext()) {
                GuildDonateItem ge = (GuildDonateItem) iterator.next();
                if (ge.getCost() == level - 1
                        && type == ge.getCount()) {
                    return ge;
                }
            }
        }
        return null;
    }

    public GuildDonateItem findEffect(int type, int level) {
        GuildDonateItem rs = null;
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            GuildDonateItem ge = (GuildDonateItem) iterator.next();
            if (ge.getCost() == level
                    && type == ge.getCount()) {
                rs = ge;
                break;
            }
        }
        return rs;
    }
}
