/*
 * Holds one army's strength, unit count, leader and placed units, and builds it from a
 * LevelEntryList message through fromNetwork. getUnits creates the units list lazily, so addUnit,
 * sortUnits and fromNetwork all work on that same list, while setUnits replaces it outright.
 * sortUnits gives every unit a level taken from NumberUtil.shuffledIndices and then reorders the
 * list by source key. Equality depends only on strength, and hasUnits reads the stored count
 * rather than the list size.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.LevelEntryList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Army2 {
	
	private int strength;
	
	private int count;
	
	private RecordWrapper leader;
	
	private List<PlacedEntry> units;

	private boolean finished;
	
	/**
	 * The message's code becomes strength and its level becomes count. The same code is checked
	 * with RecordWrapper.isNpc for each entry, which chooses fromSourceBt or fromSource for every
	 * entry in the message.
	 */
	public static Army2 fromNetwork(LevelEntryList msg) throws GameException{
		Army2 army = new Army2();
		army.setStrength(msg.getCode());
		army.setCount(msg.getLevel());
		if(msg.hasEntries()){
			for(int i=0;i<msg.getEntries().size();i++){
				if(RecordWrapper.isNpc(msg.getCode()))
					army.addUnit(PlacedEntry.fromSourceBt(msg.getEntry(i)));
				else
					army.addUnit(PlacedEntry.fromSource(msg.getEntry(i)));
			}
		}
		return army;
	}

	/**
	 * Creating the list on first use means callers never get null here, even after setUnits(null),
	 * because the next call makes a fresh empty list.
	 */
	public List<PlacedEntry> getUnits() {
		if(units == null)
			units  = new ArrayList<PlacedEntry>();
		return units;
	}
	
	public void setCount(int count) {
		this.count = count;
	}

	public void setLeader(RecordWrapper leader) {
		this.leader = leader;
	}

	public void addUnit(PlacedEntry unit){
		getUnits().add(unit);
	}
	
	public void setUnits(List<PlacedEntry> units) {
		this.units = units;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public int getCount() {
		return count;
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	public RecordWrapper getLeader() {
		return leader;
	}

	public int getStrength() {
		return strength;
	}

	public boolean isFinished() {
		return finished;
	}
	
	@Override
	public boolean equals(Object obj){
        if(this == obj) {
            return true;
        }
        if(obj == null) {
            return false;
        }
        if(getClass() != obj.getClass()) {
            return false;
        }
        Army2 other = (Army2)obj;
        if(strength != other.getStrength()) {
            return false;
        }
        return true;
	}
	
    /**
     * Levels are assigned before sorting, so each unit keeps the shuffled value given at its old
     * position. The final order depends only on getSourceKey, in ascending order.
     */
    public void sortUnits(){
        List<PlacedEntry> armyUnits = getUnits();
        if(armyUnits.isEmpty()) {
            return;
        }
        int[] shuffledIndices = NumberUtil.shuffledIndices(armyUnits.size());
        for(int i = 0; i < armyUnits.size(); i++) {
            PlacedEntry entry = armyUnits.get(i);
            entry.setLevel(shuffledIndices[i]);
        }
        Collections.sort(armyUnits, new Comparator<PlacedEntry>() {
            public int compareBySourceKey(PlacedEntry arg0, PlacedEntry arg1) {
                return arg0.getSourceKey() - arg1.getSourceKey();
            }

            @Override
            public int compare(PlacedEntry arg0, PlacedEntry arg1) {
                return compareBySourceKey(arg0, arg1);
            }
        });
    }
    
	/**
	 * Uses the count field taken from the message, not the units list, so an army with count 0
	 * reports no units even when entries were added.
	 */
	public boolean hasUnits(){
		return count >= 1;
	}
	
	
}
