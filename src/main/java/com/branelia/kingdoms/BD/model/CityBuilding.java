/*
 * Holds one city building's id, level and values copied from the cache tables, and computes its
 * effect from the LevelEffect rows for its effect type. The constructor fills cost, effect type
 * and max level from the body-part cache, and the effect value from the guild-unit table. Both
 * effect sums read the list of rows under that same effect type.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;

import java.util.List;

public class CityBuilding {

	int buildingId;
	int level;
	int cost;
	int effectTypeId;
	int maxLevel;
	int effectValue;
	/**
	 * If the id has no cached part, every field stays 0, even buildingId and level. A
	 * GameException is printed, and the object keeps whatever fields were set before the throw.
	 */
	public CityBuilding(int buildingId, int level){
		try {
			BodyPart part = CacheMgr.bodyPartCache.get(buildingId);
			if(part != null){
				this.buildingId = buildingId;
				this.level = level;
				this.cost = part.getCost();
				this.effectTypeId = part.getEffectTypeId();
				this.maxLevel = part.getMaxLevel();
				LevelEffect le = (LevelEffect) CacheMgr.guildUnitTable.getEntry(effectTypeId);
				if(le != null)
					this.effectValue = le.getBonusValue();
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
	/**
	 * @return the buildingId
	 */
	public int getBuildingId() {
		return buildingId;
	}
	/**
	 * @param level the level to set
	 */
	public void setLevel(int level) {
		this.level = level;
	}
	/**
	 * @return the cost
	 */
	public int getCost() {
		return cost;
	}
	/**
	 * @return the effectTypeId
	 */
	public int getEffectTypeId() {
		return effectTypeId;
	}
	/**
	 * @return the level
	 */
	public int getLevel() {
		return level;
	}
	/**
	 * @return the effectValue
	 */
	public int getEffectValue() {
		return effectValue;
	}
	
	/**
	 * Effect type, max level and effect value are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if((o == null) || (!(o instanceof CityBuilding)))
			return false;
		CityBuilding oc = ((CityBuilding)o);
		return (oc.getBuildingId() == buildingId)
		&& (oc.getCost() == cost)
		&& (level == oc.level);
	}
	/**
	 * @return the maxLevel
	 */
	public int getMaxLevel() {
		return maxLevel;
	}
	/**
	 * A row whose baseValue equals the effect type scales with the current level. Other rows use
	 * their fixed extraValue. With type 3, level 4 and rows (3,5,x) and (4,2,6), the total is 5*4
	 * + 2*6 = 32. Type 0 means no effect and gives 0.
	 */
	public int getTotalEffect(){
		if(effectTypeId == 0)
			return 0;
		List<LevelEffect> les = CacheMgr.guildUnitTable.getList(effectTypeId);
		int totalEffect = 0;
		for(int i=0; i<les.size(); i++){
			LevelEffect le = les.get(i);
			if(le.getBaseValue() == effectTypeId)
				totalEffect += le.getBonusValue()*level;
			else
				totalEffect += le.getBonusValue()*le.getExtraValue();
		}
		return totalEffect;
	}

	/**
	 * Reads the same rows as getTotalEffect, but every row uses bonus times extraValue and the
	 * level is ignored. For the rows above this gives 5*x + 12.
	 */
	public int getBaseEffect(){
		if(effectTypeId == 0)
			return 0;
		List<LevelEffect> les = CacheMgr.guildUnitTable.getList(effectTypeId);
		int totalEffect = 0;
		for(int i=0; i<les.size(); i++){
			LevelEffect le = les.get(i);
			totalEffect += le.getBonusValue()*le.getExtraValue();
		}
		return totalEffect;
	}
}
