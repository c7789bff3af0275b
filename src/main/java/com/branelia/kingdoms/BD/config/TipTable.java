/*
 * Reads tips.csv into RankedTitle entries keyed by rank and serves their titles by rank, or a
 * random rank.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RankedTitle;

import java.util.Random;

public class TipTable extends CsvCache{

    @Override
    public Object toKey(Object record) {
        return ((RankedTitle)record).getRank();
    }

    @Override
    public Object parseLine(String str) {
        return RankedTitle.parse(str);
    }

    @Override
    public String getFileName() {
        return "tips.csv";
    }

    /**
     * Returns an empty string instead of null for missing tables or ranks.
     */
    public String loadFile(int index) {
        if(entries == null || ! entries.containsKey(index))
            return "";
        return ((RankedTitle)entries.get(index)).getTitle();
    }
    
    public int randomId(){
    	if(entries == null || entries.size() == 0){
    		return 1;
    	}
    	Random rand = new Random();
    	int val = 1;
    	if(entries != null){
    		// Picks a value from 1 to the entry count, so it reaches every tip only when ranks run
    		// from 1 to n without gaps; e.g. 5 entries give 1 to 5.
    		val = rand.nextInt(entries.size()) + 1;
    	}
    	return val;
    	
    }

}
