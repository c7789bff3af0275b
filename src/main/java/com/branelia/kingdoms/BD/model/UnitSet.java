/*
 * List of ModelHolder units built from a GuildListResponse, one per guild entry, with a count
 * fixed when the set is built.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.invoker.ModelHolder;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.BattleReport2;
import com.branelia.kingdoms.BD.protocol.GuildListResponse;

import java.util.ArrayList;
import java.util.List;

public class UnitSet {
	
	private int unitCount;
	private List<ModelHolder> units = new ArrayList<ModelHolder>();
	
	private void setUnitCount(int unitCount) {
		this.unitCount = unitCount;
	}

	private void setUnits(List<ModelHolder> units) {
		this.units = units;
	}

	/**
	 * A null response or an empty guild list gives a set with no units and a count of 0.
	 */
	public static UnitSet fromMessage(GuildListResponse res) throws GameException{
		UnitSet us = new UnitSet();
		List<ModelHolder> units = new ArrayList<ModelHolder>();
		
		if(res != null){
			List<BattleReport2> guid =	res.getGuilds();
			if(guid!=null && !guid.isEmpty()) {
				for(BattleReport2 info : guid){
					units.add(ModelHolder.fromRaw(info));
				}
			}
		}
			
		us.setUnits(units);
		us.setUnitCount(units.size());
		return us;
	}

	/**
	 * Returns the live list, so later updateUnits changes show through a list returned earlier.
	 */
	public List<ModelHolder> getUnits() {
		return units == null ? new ArrayList<ModelHolder>() : units;
	}
	
	/**
	 * Replaces the units in place only when the response has guilds. unitCount is not updated, so
	 * getUnitCount still reports the size from fromMessage.
	 */
	public void updateUnits(GuildListResponse res){
		if((res != null) && res.hasGuilds()){
			units.clear();
			List<BattleReport2> utifs = res.getGuilds();
			for(BattleReport2 guid : utifs){
				units.add(ModelHolder.fromRaw(guid));
			}
			
		}
	}
	
	public int getUnitCount() {
		return unitCount;
	}

}
