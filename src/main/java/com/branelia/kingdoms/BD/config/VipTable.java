/*
 * Holds user_vip.csv VipLevel rows, grouped by level and sorted by spending threshold, and maps a
 * spending total to the VIP level reached. init loads the rows through ConfigTable and then
 * records the highest level number. The lookups walk the loaded rows in order, so every query
 * needs init to have run.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.VipLevel;

import java.util.ArrayList;
import java.util.Iterator;

public class VipTable extends ConfigTable{

    private int maxLevel;
    
    /**
     * Returns the last row whose threshold is at most expense; e.g. thresholds 0, 100 and 500 with
     * expense 300 give the 100 row. Relies on ascending threshold order and returns null below the
     * first threshold.
     */
    public VipLevel getVipLevel(int expense) {
        VipLevel prev = null;
        VipLevel level = null;
        for(int i = 0; i < ((ArrayList<VipLevel>)records).size(); i++){
            level = ((ArrayList<VipLevel>)records).get(i);
            if(level.getThreshold() > expense)
                break;
            else
                prev = level;
        }
        return prev;
    }
    
    @Override
    public Object parseLine(String str) {
        return VipLevel.parse(str);
    }

    @Override
    public String getFileName() {
        return "user_vip.csv";
    }

    public int getMaxLevel() {
        return maxLevel;
    }
    
    @Override
    public long getGroupId(Object record) {
        return ((VipLevel)record).getLevel();
    }
    
    /**
     * 这里是表中的id列
     */
    public VipLevel find(int id) {
        Iterator<VipLevel> it = records.iterator();
        VipLevel record;
        while(it.hasNext()){
            record = it.next();
            if(record.getLevel() == id)
                return record;
        }
        return null;
    }

    @Override
    public long getSortValue(Object record) {
        return ((VipLevel)record).getThreshold();
    }
    
    /**
     * Matches on the row's index field, not on its level; returns null when no row matches.
     */
    public VipLevel getByLevel(int index){
        Iterator<VipLevel> it = records.iterator();
        VipLevel record;
        while(it.hasNext()){
            record = it.next();
            if(record.getIndex() == index)
                return record;
        }
        return null;
    }
    
    @Override
    public synchronized void init() throws GameException {
        super.init();
        Iterator<VipLevel> it = records.iterator();
        VipLevel record;
        while(it.hasNext()){
            record = it.next();
            // Keeps the largest level number among the loaded rows for getMaxLevel.
            if(record.getLevel() > maxLevel)
                maxLevel = record.getLevel();
        }
    }
    
}
