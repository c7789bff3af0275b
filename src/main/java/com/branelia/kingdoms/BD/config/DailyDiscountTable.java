/*
 * Picks today's discount row from shop_daily_discount.csv, whose rows are ValueRange records
 * grouped by base value (a day number) and sorted by max value. init loads the rows through
 * ConfigTable and then records the largest base value as the cycle length. getRange uses that
 * length to turn the current server time into a day index from 1 to maxDiscountDays, so init must
 * run before getRange gives anything but null.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.ValueRange;

import java.util.Iterator;

public class DailyDiscountTable extends ConfigTable{
    
    /**
     * Largest base value seen by init; 0 until then, which makes getRange return null.
     */
    private int maxDiscountDays;

    public ValueRange getRange(int val) {
        if(maxDiscountDays == 0)
            return null;
        // Shifts the clock by 28800 seconds, counts 86400-second days, and wraps them into
        // 1..maxDiscountDays; e.g. day count 20 with 7 days gives 20 % 7 = 6, so index 7.
        int index = (int)((GameContext.currentSeconds() + 28800) / 86400 % maxDiscountDays) + 1;
        ValueRange vr = (ValueRange)findRecord(index, val);
        // Only a row whose max value equals val exactly is kept; a nearby row from findRecord is
        // discarded.
        if(vr == null || vr.getMaxValue() != val)
            vr = null;
        return vr;
    }
    
    @Override
    public Object parseLine(String str) {
        return ValueRange.parse(str);
    }

    @Override
    public String getFileName() {
        return "shop_daily_discount.csv";
    }

    @Override
    public long getGroupId(Object record) {
        return ((ValueRange)record).getBaseValue();
    }

    @Override
    public long getSortValue(Object record) {
        return ((ValueRange)record).getMaxValue();
    }
    
    @Override
    public synchronized void init() throws GameException {
        super.init();
        Iterator<ValueRange> it = records.iterator();
        ValueRange record;
        while(it.hasNext()){
            record = it.next();
            // Raises maxDiscountDays to the highest base value over all loaded rows, so the day
            // cycle spans every configured day.
            if(record.getBaseValue() > maxDiscountDays)
                maxDiscountDays = (int)record.getBaseValue();
        }
    }
}
