/*
 * Builds a per-city record from a ProfileMessage and copies it onto a BattleTarget2. parse fills
 * the fields, picks the BuildingProperty from CacheMgr.fiefPropCache and wraps the army list as a
 * RewardBundle. applyTo then hands those fields to the target. The property's kind decides where
 * the unit effects come from.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ProfileMessage;
import com.branelia.kingdoms.BD.protocol.RoleInfoMessage;

import java.util.List;

 public class BuildingDetail {
	private long cityId;
	private BuildingProperty buildingType;
	private int baseLevel;
	private int maxLevel;
	private int speed;
	private int cost;
	private int output;
	private int code;
	private int status;
	private Building info;
	private RewardBundle reward;
	/** Second (server time) at which a holy fief's current hold ends; set after an attack on it. */
	private int endTime;
	
	/**
	 * Field names do not follow the profile's: vipLevel becomes baseLevel, food maxLevel, wood
	 * speed, stone output, iron cost, stamina status and gold code. The property entry is keyed by
	 * the profile level. reward is null when the army message is null, and the reward getters
	 * allow for that.
	 */
	public static BuildingDetail parse(ProfileMessage data) throws GameException{
		BuildingDetail info = new BuildingDetail();
		RoleInfoMessage item = data.getProfile();
		info.setCityId(item.getUid());
		info.setBaseLevel(item.getVipLevel());
		// these users always get the building property with id 0
		if(CacheMgr.defaultPropUsers.contains(item.getUid()))
			info.buildingType = (BuildingProperty) CacheMgr.fiefPropCache.getEntry(0);
		else
			info.buildingType = (BuildingProperty) CacheMgr.fiefPropCache.getEntry(item.getLevel());
		info.setMaxLevel(item.getFood());
		info.setSpeed(item.getWood());
		info.setReward(RewardBundle.parse(item.getArmy()));
		info.setOutput(item.getStone());
		info.setCost(item.getIron());
		info.setStatus(item.getStamina());
		info.code = item.getGold();
		info.info = Building.fromRecord(item.getCity());
		return info;
	}
	
	public long getCityId() {
		return cityId;
	}

	public void setBaseLevel(int baseLevel) {
		this.baseLevel = baseLevel;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	/**
	 * A null target is left alone. Setter names differ from the fields (baseLevel goes to
	 * setDefenderState, code to setDefenseValue, output to setAttackerState), so check this
	 * mapping when adding a field. CacheMgr.linkCityOwners runs last, so it sees the filled
	 * target.
	 */
	public void applyTo(BattleTarget2 info) throws GameException {
		if (info != null){
			info.setBattleId(cityId);
			info.setCity(buildingType);
			info.setCamp(this.info);
			info.setDefenderState(baseLevel);
			info.setDefenseValue(code);
			info.setStatus(getMaxLevel());
			info.setKind(getSpeed());
			info.setReinforcement(getRewardItem());
			info.setLevel(getRewardCount());
			info.setAttackerState(getOutput());
			info.setBattleAction(getStatus());
			CacheMgr.linkCityOwners(info);
		}
	}

	public void setReward(RewardBundle reward) {
		this.reward = reward;
	}
	
	/**
	 * Makes the officer's territory the reward's primary and keeps the other entries in the list.
	 * For example, with primary A, items [B, C] and an officer matching B, the result is primary B
	 * and items [C, A], because List.remove drops the first equal entry. An officer with cityId 0
	 * gives a null primary, and A simply joins the list.
	 */
	public void applyReward(Officer oldOfficer) throws GameException {
		OwnedTerritory newOfficer = null;
		if (oldOfficer.getCityId()!=0)
			newOfficer = new OwnedTerritory(oldOfficer.getCityId(), oldOfficer.getIndex(), oldOfficer.getCount());
		RewardBundle existedItem = getReward();
		// the former primary moves into the list, the new one leaves it
		if (existedItem.getPrimary() != null)
			existedItem.getItems().add(existedItem.getPrimary());
		existedItem.setPrimary(newOfficer);
		if (newOfficer != null)
			existedItem.getItems().remove(newOfficer);
	}

	public int getBaseLevel() {
		return baseLevel;
	}

	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	/**
	 * Reads the city's current batch from CityState.messages on every call, not the field filled
	 * by parse.
	 */
	public Building getInfo() {
		return CityState.messages.getBatch(cityId).getState();
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public BuildingProperty getBuildingType() {
		return buildingType;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	/**
	 * Kind-one properties share a single army list from CityState.bonusData, and every other kind
	 * uses the city's own batch.
	 */
	public List<GarrisonUnit> getEffects() {
		return buildingType.isKindOne() ? CityState.bonusData.getArmies()
				: CityState.messages.getBatch(cityId).getItems();
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public void setOutput(int output) {
		this.output = output;
	}

	public int getSpeed() {
		return speed;
	}

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public int getCost() {
		return cost;
	}

	public RewardBundle getReward() {
		return reward;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Sums the unit counts: counts 3 and 5 give 8, and a null list gives 0.
	 */
	public int getEffectTotal() {
		List<GarrisonUnit> list = getEffects();
		int count = 0;
		if (list != null) {
			for (GarrisonUnit u : list) {
				count += u.getCount();
			}
		}
		return count;
	}

	public OwnedTerritory getRewardItem() {
		RewardBundle bundle = getReward();
		return bundle != null ? bundle.getPrimary() : null;
	}

	public int getRewardCount() {
		RewardBundle bundle = getReward();
		return bundle != null ? bundle.getItemCount() : 0;
	}

	public int getOutput() {
		return output;
	}
}
