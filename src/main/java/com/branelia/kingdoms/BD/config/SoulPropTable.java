/*
 * Reads prop_soul.csv into SixValueRecord entries keyed by their first value. The lookups build on
 * getExchangeRecord: getHeroTemplate turns a record's second and third values into an
 * OwnedTerritory, and getItemBySoul scans for a matching second value and resolves the record's
 * first value through the prop item table.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.SixValueRecord;

import java.util.Iterator;
import java.util.Map.Entry;

public class SoulPropTable extends CsvCache{

    public static String fileName = "prop_soul.csv";
    
    /**
     * Returns null and prints the stack trace when the lookup throws.
     */
    public SixValueRecord getExchangeRecord(int soulId) {
        SixValueRecord sr = null;
        try{
            sr = (SixValueRecord)getEntry(soulId);
        }catch(GameException e){
            e.printStackTrace();
        }
        return sr;
    }

    @Override
    public Object toKey(Object record) {
        return ((SixValueRecord)record).getFirst();
    }

    @Override
    public Object parseLine(String str) {
        return SixValueRecord.parse(str);
    }
    
    public OwnedTerritory getHeroTemplate(int soulId) {
        OwnedTerritory territory = null;
        SixValueRecord sr = getExchangeRecord(soulId);
        if(sr != null)
            try{
                // Failure to build the territory is printed and yields null.
                territory = new OwnedTerritory(1L, sr.getSecond(), sr.getThird());
            }catch(GameException e){
                e.printStackTrace();
            }
        return territory;
    }
    
    public Item getItemBySoul(int soul) {
        Item item = null;
        SixValueRecord sr;
        // Visits every entry and does not stop at a match, so the last match in map order decides
        // the item.
        Iterator<Entry<Object, Object>> it = entries.entrySet().iterator();
        while(it.hasNext()){
            sr = (SixValueRecord)it.next().getValue();
            if(sr.getSecond() == soul)
                try{
                    // A failed item lookup is ignored and keeps any item found earlier.
                    item = (Item)CacheMgr.propItemTable.getEntry(sr.getFirst());
                }catch(GameException e){
                }
        }
        return item;
    }
    
    @Override
    public String getFileName() {
        return fileName;
    }
    
}
