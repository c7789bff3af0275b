/*
 * Text dictionary from dict.csv keyed by slot*10000+quantity, so slot 1511 with quantity 2 is key
 * 15110002. getText and getInt read entries by that key, and the two bonus methods pair those
 * values with timeConditionTable to switch experience bonuses on.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ScoredEntry;

public class Dict extends CsvCache{

	@Override
	public Object toKey(Object value) {
		int slot = ((ScoredEntry)value).getSlot();
		return slot*10000+((ScoredEntry)value).getQuantity();
	}

	@Override
	public Object parseLine(String line) {
		return ScoredEntry.parse(line);
	}

	@Override
	public String getFileName() {
		return "dict.csv";
	}
	
	public String getText(int slot,int quantity){
		int key = slot*10000+quantity;
		// A missing key gives an empty string, which getInt then turns into 0.
		return entries.containsKey(key)?((ScoredEntry)entries.get(key)).getTitle():"";
	}
	
	public String[] getTexts(int slot,int[] array){
		String[] texts = new String[array.length];
		// Each element of array is a quantity under the same slot, and texts keeps the order of
		// array.
		for(int i=0;i<array.length;i++){
			texts[i] = ((ScoredEntry)entries.get(slot*10000+array[i])).getTitle();
		}
		return texts;
	}
	
	/**
	 * Uses the value at 1511/2 only when the time condition at 1511/1 is active; otherwise it returns
	 * 100.
	 */
	public int getPlayerExpBonus() {
		int id = getInt(1511, 1);
		boolean unlock = CacheMgr.timeConditionTable.isActive(id);
		
		int tempValue = getInt(1511, 2);
		return unlock&&tempValue!=100? tempValue : 100;
	}
	
	public int getInt(int slot,int id) {
		String source = getText(slot, id);
		int target = 0;
		// Blank or non-numeric text leaves target at 0.
		if (!com.branelia.kingdoms.BD.calc.TextUtil.isBlank(source)) {
			try {
				target = Integer.valueOf(source);
			} catch (Exception e) {}
		}
		return target;
	}
	
	/**
	 * Same rule as getPlayerExpBonus with slot 1512: the 1512/2 value applies only while the time
	 * condition whose id is at 1512/1 is active; e.g. active with 150 returns 150, inactive
	 * returns 100.
	 */
	public int getHeroExpBonus() {
		int id = getInt(1512, 1);
		boolean unlock = CacheMgr.timeConditionTable.isActive(id);
		
		int tempValue = getInt(1512, 2);
		return unlock&&tempValue!=100? tempValue : 100;
	}
}
