/*
 * Resolves a manor's scale row from manor_scale.csv, keyed by code. findScale finds the row whose
 * amount-to-rate range covers a level, then loadScale returns either that row or, for fiefs listed
 * in the holy fief table, the holy fief detail with the scale's code copied onto it.
 */
package com.branelia.kingdoms.BD.config;

import android.util.Log;

import com.branelia.kingdoms.BD.model.ItemProperty;
import com.branelia.kingdoms.BD.model.PrefixedDetail;

import java.util.Iterator;

public class ManorScaleCache extends CsvCache {
    /**
     * Any lookup failure, including a missing scale id, is logged and gives null. For a holy fief,
     * the detail stored in the holy fief table is changed in place.
     */
    public ItemProperty loadScale(int manorScaleId, long manorId) {
        ItemProperty rval = null;
        try {
            ItemProperty scale = (ItemProperty) getEntry(manorScaleId);
            if (CacheMgr.holyFiefTable.containsFief(manorId)) {
                PrefixedDetail detail = (PrefixedDetail) CacheMgr.holyFiefTable.getEntry(manorId);
                rval = detail;
                detail.setCode(scale.getCode());
            } else {
                rval = scale;
            }
        } catch (Exception e) {
            Log.e("FiefScaleCache", "err", e);
            rval = null;
        }
        return rval;
    }

    @Override
    public Object toKey(Object obj) {
        ItemProperty scale = (ItemProperty) obj;
        return Integer.valueOf(scale.getCode());
    }

    @Override
    public Object parseLine(String line) {
        return ItemProperty.parse(line);
    }

    @Override
    public String getFileName() {
        return "manor_scale.csv";
    }

    /**
     * The bounds are inclusive, e.g. a row with amount 1 and rate 10 covers levels 1 through 10.
     * When no row matches, scale id 0 is passed on, and loadScale then returns null unless a row
     * with code 0 exists.
     */
    public ItemProperty findScale(int level, long manorId) {
        int scaleid = 0;
        Iterator iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            ItemProperty scale = (ItemProperty) iterator.next();
            if (level >= scale.getAmount() && level <= scale.getRate()) {
                scaleid = scale.getCode();
                break;
            }
        }
        return loadScale(scaleid, manorId);
    }
}
