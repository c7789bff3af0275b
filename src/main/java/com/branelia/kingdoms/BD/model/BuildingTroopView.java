/*
 * Pairs a battle target with an honor rank group for display, returning empty text or 0 when
 * either one is missing. Equality and hashing depend only on the target's battle id.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.protocol.HonorRankGroup;
import com.branelia.kingdoms.BD.protocol.RewardRequest;

import java.util.List;
import java.util.Objects;

public class BuildingTroopView {
	
	private BattleTarget2 building;
	private HonorRankGroup troop;
	
	public BattleTarget2 getBuilding() {
		return building;
	}
	public void setBuilding(BattleTarget2 building) {
		this.building = building;
	}
	public void setTroop(HonorRankGroup troop) {
		this.troop = troop;
	}
	
	public String getBuildingName(){
		return building != null && troop != null ? building.getOwnerNameOf(troop.getLevel()) : "";
	}
	public String getBuildingDesc(){
		return building != null && troop != null ? building.getOwnerLabelOf(troop.getLevel()) : "";
	}
	
	public String getBuildingState(){
		return building == null ? "" : building.getAreaName();
	}
	
	public String getBuildingIcon(){
		return building == null || building.getDefender() == null ? "" : building.getDefender().getTitle();
	}
	/**
	 * Views with the same battle id are equal whatever their troop. A view whose building is null
	 * equals only itself, so two such views stay distinct.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BuildingTroopView other = (BuildingTroopView) obj;
		if (this.getBuilding() == null || other.getBuilding() == null)
			return false;
		if (this.getBuilding().getBattleId() != other.getBuilding().getBattleId())
			return false;
		return true;
	}
	
	@Override
	public int hashCode() {
		return getBuilding() == null ? 0 : Objects.hashCode(getBuilding().getBattleId());
	}
	
	public int getBuildingLevel(){
		return building == null ? 0 : building.getDefenseValue();
	}
	
	public int getBuildingCount(){
		return building == null ? 0 : building.getDisplayLevel();
	}
	
	public String getBuildingType(){
		return building == null ? "" : building.getStateKey();
	}
	
	/**
	 * Emits one "#icon#amount " chunk per member. The icon comes from Item2.getAttrIcon of the
	 * first value and the amount from NumberUtil.formatWanFloor of the second, so the text ends
	 * with a space. A null troop gives an empty string.
	 */
	public String getCostText(){
		if(troop != null){
			List<RewardRequest> list = troop.getMembers();
			StringBuilder sb = new StringBuilder();
			for(RewardRequest rr : list){
				sb.append("#"+Item2.getAttrIcon(rr.getFirst())+"#")
					.append(NumberUtil.formatWanFloor(rr.getSecond())+" ");
			}
			return sb.toString(); 
		}

		return "";
	}
}
