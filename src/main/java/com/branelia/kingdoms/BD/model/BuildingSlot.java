/*
 * Adds an optional slot position to a troop entry, built from a four-int message: type id, amount,
 * level, and, if present, the slot index.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.IntQuad;

import java.util.ArrayList;
import java.util.List;

public class BuildingSlot extends TroopEntry {
	
	/**
	 * -1 means no slot index; hasSlotIndex tests for it.
	 */
	protected int slotIndex = -1;
	
	public BuildingSlot(int typeId) throws GameException {
		super(typeId);
	}
	
	public static BuildingSlot fromMessage(IntQuad quad) throws GameException {
        if (quad == null) {
            return null;
        }
        BuildingSlot t = new BuildingSlot(quad.getFirst());
        t.setAmount(quad.getSecond());
        t.setLevel(quad.getThird());
        if (quad.hasFourth()) {
        	t.setSlotIndex(quad.getFourth());
        }
        return t;
    }
    
    /**
     * Null or empty input gives an empty list. A null element adds a null entry, because
     * fromMessage returns null for it.
     */
    public static List<BuildingSlot> fromMessages(List<IntQuad> quads) throws GameException {
        List<BuildingSlot> arr = new ArrayList<BuildingSlot>();
        if (quads == null || quads.isEmpty()) {
            return arr;
        }
        for (IntQuad q : quads) {
            arr.add(fromMessage(q));
        }
        return arr;
    }
    
    /**
     * Takes type, level, amount and template from any entry and returns this. A null argument
     * changes nothing, and the slot index is never touched.
     */
    public BuildingSlot copyFrom(TroopEntry item){
    	if(item != null){
    		setTypeId(item.getTypeId());
    		setLevel(item.getLevel());
    		setAmount(item.getAmount());
    		setTemplate(item.getTemplate());
    	}
    	return this;
    }

	public void setSlotIndex(int slotIndex) {
		this.slotIndex = slotIndex;
	}

	public int getSlotIndex() {
		return slotIndex;
	}
	
	public boolean hasSlotIndex(){
		return slotIndex != -1;
	}
	

}
