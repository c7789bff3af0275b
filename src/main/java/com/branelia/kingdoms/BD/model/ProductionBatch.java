/*
 * Holds a timestamp and a building detail, built either from a building detail or from a
 * PlayerStatus message. Batches order by time through compareTo. getMergedItems folds the detail's
 * effect units into one unit per type id. toMessage copies the detail's fields and the shared
 * player snapshot into a BattleTarget2.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.PlayerStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductionBatch implements Comparable{
	private long time;
	private BuildingDetail source;
	
	public ProductionBatch(){
		
	}
	
	public ProductionBatch(BuildingDetail source){
		this.source = source;
		// The time comes from the detail's city id, so batches built this way are ordered by city
		// id.
		this.time = source.getCityId();
	}
	
	public static ProductionBatch fromProto(PlayerStatus rep) throws GameException{
		ProductionBatch batch = new ProductionBatch();
		batch.setTime(rep.getTimestamp());
		// Without a building detail in the message, the source stays null and getMergedItems
		// returns an empty list.
		if(rep.hasBuilding() && rep.getBuilding().hasDetail())
			batch.setSource(BuildingDetail.parse(rep.getBuilding().getDetail()));
		return batch;
	}
	
	// Sums the counts of units with the same type into unitMap
	private void mergeItems(Map<Integer, GarrisonUnit> unitMap, List<GarrisonUnit> mergeItems){
		for(GarrisonUnit unit : mergeItems){
			if(unitMap.containsKey(unit.getTypeId())){
				GarrisonUnit sourceUnit = unitMap.get(unit.getTypeId());
				int sourceCount = sourceUnit.getCount();
				sourceUnit.setCount(sourceCount + unit.getCount());
			}
			else{
				// A new unit is stored so that later additions change the copy, not the unit in
				// the source list. Example: units (type 3, 10), (type 3, 5) and (type 7, 2) yield
				// type 3 with 15 and type 7 with 2.
				GarrisonUnit copyUnit = new GarrisonUnit(unit.getTypeId(), unit.getCount());
				unitMap.put(copyUnit.getTypeId(), copyUnit);
			}
		}
	}
	
	public int compareTime(ProductionBatch batch){
		return Long.compare(this.time, batch.time);
	}
	
	public List<GarrisonUnit> getMergedItems() {
		Map<Integer, GarrisonUnit> map = new HashMap<Integer, GarrisonUnit>();
		if(source != null)
			mergeItems(map, source.getEffects());
		List<GarrisonUnit> result = new ArrayList<GarrisonUnit>();
		// The result follows HashMap iteration order, not the order of the source list.
		for(Map.Entry<Integer, GarrisonUnit> entry : map.entrySet())
			result.add(entry.getValue());
		return result;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setSource(BuildingDetail source) {
		this.source = source;
	}

	public long getTime() {
		return time;
	}

	public BuildingDetail getSource() {
		return source;
	}

	public int compareTo(Object o){
		return this.compareTime((ProductionBatch)o);
	}
	
	public BattleTarget2 toMessage() {
		BattleTarget2 msg = new BattleTarget2();
		msg.setBattleId(this.getTime());
		msg.setCity(source.getBuildingType());
		msg.setCamp(source.getInfo());
		msg.setDefenderState(source.getBaseLevel());
		msg.setStateType(CityState.player.toSnapshot());
		msg.setDefenseValue(source.getEffectTotal());
		msg.setStatus(source.getMaxLevel());
		msg.setKind(source.getSpeed());
		msg.setReinforcement(source.getRewardItem());
		msg.setLevel(source.getRewardCount());
		msg.setAttackerState(source.getOutput());
		// A failure loading the area or sector is printed, and the message is still returned with
		// the fields already set.
		try {
			msg.loadArea();
			msg.loadSector();
		} catch (GameException e) {
			e.printStackTrace();
		}
		// Bonus troop data from shared state is attached only for the main city, and only when the
		// detail's base level matches the player's main city level.
		if(msg.isMainCity() && source.getBaseLevel() == CityState.player.getMainCityLevel())
			msg.setTroopGroup(CityState.bonusData);
		return msg;
	}
}
