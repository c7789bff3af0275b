/*
 * Keeps static maps, keyed by alliance id and shared across the process, of donation records and
 * of one HonorEntry bonus per alliance. addRecord snapshots an Army and puts the newest record
 * first. getTotalAmount and getTotalCount sum over that list, and getBonusValue and isBonusEnough
 * read the bonus map. clearRecords drops both entries for an alliance. It is the only synchronized
 * method, so the other methods use the maps without locking.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.HonorEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArmyRecords {
	
	private static HashMap<Long, List<YuanbaoDonation>> records = new HashMap<Long, List<YuanbaoDonation>>();
	private static HashMap<Long, HonorEntry> bonuses = new HashMap<Long, HonorEntry>();
	
	/**
	 * Returns the stored rank only when the bonus belongs to playerId. For example, an entry with
	 * member 7 and rank 3 gives 3 for player 7 and 0 for player 8.
	 */
	public static int getBonusValue(long allianceId, int playerId){
		if(hasNoBonus(allianceId))
			return 0;
		HonorEntry hr = bonuses.get(allianceId);
		return hr == null ? 0 : hr.getMemberId() == playerId ? hr.getMemberRank() : 0;
	}
	
	public static List<YuanbaoDonation> getRecords(long allianceId){
		if(hasNoRecords(allianceId))
			return new ArrayList<YuanbaoDonation>();
		// Returns the stored list itself, so changes made by the caller change the kept records.
		return records.get(allianceId);
	}
	
	/**
	 * The time argument is stored as the amount and the alliance id as the update time. The record
	 * holds army.copy() rather than the passed army. An existing list gets the new record at index
	 * 0, which keeps the newest record first.
	 */
	public static void addRecord(long allianceId, int time, Army army){
		if(records == null)
			records = new HashMap<Long, List<YuanbaoDonation>>();
		YuanbaoDonation rcd = new YuanbaoDonation();
		rcd.setTimestamp(GameContext.currentTimeMillis());
		rcd.setAmount(time);
		rcd.setUpdateTime(allianceId);
		rcd.setItem(army.copy());
		if(records.containsKey(allianceId)){
			records.get(allianceId).add(0, rcd);
		}
		else{
			List<YuanbaoDonation> rs = new ArrayList<YuanbaoDonation>();
			rs.add(rcd);
			records.put(allianceId, rs);
		}
	}
	
	public static void putBonus(long allianceId, HonorEntry er){
		if(bonuses == null)
			bonuses = new HashMap<Long, HonorEntry>();
		bonuses.put(allianceId, er);
	}
	
	public static int getTotalAmount(long allianceId){
		int total = 0;
		if(hasNoRecords(allianceId))
			return total;
		for(YuanbaoDonation rcd : records.get(allianceId)){
			total += rcd.getAmount();
		}
		return total;
	}
	
	/**
	 * Adds the count of every garrison unit across every record. For example, one record with
	 * units of 5 and 3 plus another with 2 gives 10.
	 */
	public static int getTotalCount(long allianceId){
		int total = 0;
		if(hasNoRecords(allianceId))
			return total;
		for(YuanbaoDonation rcd : records.get(allianceId)){
			for(GarrisonUnit t : rcd.getItem().getItems()){
				total += t.getCount();
			}
		}
		return total;
	}
	
	public synchronized static void clearRecords(long allianceId){
		if(!hasNoRecords(allianceId)){
			records.remove(allianceId);
		}
		if(!hasNoBonus(allianceId)){
			bonuses.remove(allianceId);
		}
	}

	/**
	 * The current city's player is compared against the stored bonus. A player without a matching
	 * entry gets 0, so this fails whenever the threshold is 1 or more.
	 */
	public static boolean isBonusEnough(long allianceId) {
	    // The threshold is read from CacheMgr.dict, with 1 as the default.
	    return getBonusValue(allianceId, CityState.player.getCityId()) >= 
	        CacheMgr.dict.getInt(1421, 1);
	}
	
	/**
	 * Both checks also cover a null map; addRecord and putBonus recreate their map in that case.
	 */
	private static boolean hasNoRecords(long allianceId){
		return records == null || !records.containsKey(allianceId);
	}
	
	private static boolean hasNoBonus(long allianceId){
		return bonuses == null || !bonuses.containsKey(allianceId);
	}

}
