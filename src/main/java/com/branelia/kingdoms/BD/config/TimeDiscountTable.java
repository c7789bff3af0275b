/*
 * Maps shop_time_discount.csv rows, keyed by their third value, to a rate and a time left. Both
 * depend on the time-condition table: a row's second value names a condition id, which must be
 * inside its current window for the row's rate to apply.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.TripleStat;

public class TimeDiscountTable extends CsvCache{
    
    public int getRate(int id) {
        if(hasEntry(id)){
            try{
                TripleStat record = (TripleStat)getEntry(id);
                // Gives the row's first value while its condition window is open; a closed window,
                // an unknown id or a lookup error gives 100.
                return CacheMgr.timeConditionTable.isActive(record.getSecond()) ? record.getFirst() : 100;
            }catch(GameException e){
                e.printStackTrace();
            }
        }
        return 100;
    }
    
    @Override
    public Object toKey(Object record) {
        return ((TripleStat)record).getThird();
    }
    
    @Override
    public Object parseLine(String str) {
        return TripleStat.parse(str);
    }

    @Override
    public String getFileName() {
        return "shop_time_discount.csv";
    }
    
    public int getRemainingTime(int id) {
        if(hasEntry(id)){
            try{
                TripleStat record = (TripleStat)getEntry(id);
                // Seconds left in the condition's current window; 0 when outside every window or
                // when the id has no row.
                return CacheMgr.timeConditionTable.getRemaining(record.getSecond());
            }catch(GameException e){
                e.printStackTrace();
            }
        }
        return 0;
    }
}
