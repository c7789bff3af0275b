/*
 * Holds a troop template and a count for one slot. setTroop loads the template by level and leaves
 * the previous template in place if the lookup fails. getTroopLevel and equals read the template's
 * id, so a template must be set before either is called.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;

public class TroopSlot {

	private ItemTemplate troopInfo;
	
	private int slot;
	
	private int group;
	
	private int rank;
	
	private int count = 0;
	
	public int getTroopLevel(){
		return troopInfo.getId();
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	public void setTroop(int troopLevel, int count){
		this.count = count;
		try {
			troopInfo = (ItemTemplate) CacheMgr.troopPropTable.getEntry(Integer.valueOf(troopLevel));
		}
		catch (GameException e) {
			e.printStackTrace();
		}
	}

	public ItemTemplate getTroopInfo() {
		return troopInfo;
	}

	public void addCount(int n) {
		this.count += n;
	}

	public int getCount() {
		return count;
	}
	
	/**
	 * The copy shares the template object and carries over slot, group and rank, which no method
	 * here sets.
	 */
	public TroopSlot copy(){
		TroopSlot copy = new TroopSlot();
		copy.troopInfo = troopInfo;
		copy.count = count;
		copy.slot = slot;
		copy.group = group;
		copy.rank = rank;
		return copy;
	}

	@Override
	public boolean equals(Object obj) {
		// Two slots are equal when their templates have the same id, whatever their counts.
		return (obj instanceof TroopSlot) && getTroopLevel() == ((TroopSlot)obj).getTroopLevel();
	}
}
