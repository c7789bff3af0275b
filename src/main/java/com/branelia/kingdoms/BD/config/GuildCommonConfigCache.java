/*
 * Reads guild-wide settings from guild_common_config.csv, with rows keyed by type. Each getter
 * reads one column of a row and returns 0 when the table has no rows.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.UnitStats2;

import java.util.Map;
import java.util.Set;

public class GuildCommonConfigCache extends CsvCache {
    @Override
    public Object toKey(Object obj) {
        UnitStats2 us = (UnitStats2) obj;
        return Integer.valueOf(us.getType());
    }

    @Override
    public Object parseLine(String line) {
        return UnitStats2.parse(line);
    }

    @Override
    public String getFileName() {
        return "guild_common_config.csv";
    }

    /**
     * Walks every entry and keeps the column of the last non-null row it visits; with a single row
     * this is that row's col value. The getters below use the same loop for their own columns.
     */
    public int getMaxMembers() {
        int r = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            if (entry.getValue() != null) {
                r = ((UnitStats2) entry.getValue()).getCol();
            }
        }

        return r;
    }

    public int getCreateCost() {
        int r = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            if (entry.getValue() != null) {
                r = ((UnitStats2) entry.getValue()).getWidth();
            }
        }

        return r;
    }

    public int getMaxLevel() {
        int r = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            if (entry.getValue() != null) {
                r = ((UnitStats2) entry.getValue()).getHeight();
            }
        }

        return r;
    }

    public int getDonateLimit() {
        int r = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            if (entry.getValue() != null) {
                r = ((UnitStats2) entry.getValue()).getAttack();
            }
        }

        return r;
    }

    public int getTransferCooldown() {
        int r = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            if (entry.getValue() != null) {
                r = ((UnitStats2) entry.getValue()).getDodge();
            }
        }

        return r;
    }

    public int getKickCooldown() {
        int r = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            if (entry.getValue() != null) {
                r = ((UnitStats2) entry.getValue()).getCrit();
            }
        }

        return r;
    }

    /** The guild shop's refresh price in currency (defense column); 0 when empty. */
    public int getCurrencyCost() {
        UnitStats2 c = getConfig();
        return c == null ? 0 : c.getDefense();
    }

    /** The guild shop's refresh price in credit (armor column); 0 when empty. */
    public int getCreditCost() {
        UnitStats2 c = getConfig();
        return c == null ? 0 : c.getArmor();
    }

    /**
     * Returns the first non-null row met in map iteration order, or null when there is none;
     * getCurrencyCost and getCreditCost depend on that null.
     */
    public UnitStats2 getConfig() {
        UnitStats2 us = null;
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            if (entry.getValue() != null) {
                us = (UnitStats2) entry.getValue();
                break;
            }
        }

        return us;
    }
}
