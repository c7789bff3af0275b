/*
 * Models one building from a CampaignList record: its type id, the level config looked up by that
 * id, and CampaignStage entries whose stage ids match BuildingStatus codes. Most queries scan the
 * entries for a code. Output adds each entry's exp to time-based growth and caps it by the
 * building store's max. Countdowns treat an entry's gold value as a time in seconds. Identity uses
 * only the type id.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.BuildingEffect;
import com.branelia.kingdoms.BD.protocol.BuildingStatus;
import com.branelia.kingdoms.BD.protocol.CampaignList;
import com.branelia.kingdoms.BD.protocol.CampaignStage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Building implements Serializable {
	private int typeId;
	private BuildingLevel config;
	private List<CampaignStage> entries;

	public Building(int id) throws GameException {
		this.typeId = id;
		this.config = (BuildingLevel) CacheMgr.buildingPropTable.getEntry(Integer.valueOf(id));
	}

	/**
	 * A null record or a version of zero or less gives null; otherwise the version becomes the
	 * type id and the chapters become the entries.
	 */
	public static Building fromRecord(CampaignList r) throws GameException {
		Building b = null;
		if (r != null) {
			if (r.getVersion().intValue() > 0) {
				b = new Building(r.getVersion().intValue());
				b.setEntries(r.getChapters());
			}
		}
		return b;
	}

	/**
	 * Keeps one slot per input record, so rejected records leave null elements in the list.
	 */
	public static List<Building> fromRecords(List<CampaignList> xr)
			throws GameException {
		List<Building> xb = new ArrayList<Building>();
		if (xr != null && !xr.isEmpty()) {
			for (CampaignList r : xr)
				xb.add(Building.fromRecord(r));
		}

		return xb;
	}

	public int getTypeId() {
		return typeId;
	}

	/**
	 * Uses the first active build code as the status, and passes the current time on as the
	 * last-update time.
	 */
	public int calcRemaining(int curTimeSec) {
		BuildingStatus active = BuildingStatus
				.fromCode(getActiveBuildType());
		return calcOutput(active, curTimeSec);
	}

	/**
	 * Returns seconds elapsed since startTimeSec, counting at most the dictionary limit after
	 * lastTimeSec. With a limit of 50 and now 1000: last 900, start 600 gives 300 + min(100, 50) =
	 * 350; last 0, start 600 gives 400; last 500, start 600 gives 50 - 100 = -50, returned as 0.
	 */
	public int calcTimeProgress(int lastTimeSec, int startTimeSec) {
		int maxProgressTimeSec = CacheMgr.dict.getInt(1416, 2);
		int diffSec = 0;
		if (lastTimeSec == 0 ) {
			diffSec = (int)(GameContext.currentTimeMillis() / 1000) - startTimeSec;
		} else {
			diffSec = (int)(GameContext.currentTimeMillis() / 1000) - lastTimeSec;
			if(lastTimeSec > startTimeSec) {
				diffSec = lastTimeSec - startTimeSec + (diffSec>maxProgressTimeSec?maxProgressTimeSec:diffSec);
			} else {
				diffSec = diffSec>maxProgressTimeSec?(maxProgressTimeSec - (startTimeSec - lastTimeSec)):(int)(GameContext.currentTimeMillis() / 1000L)-startTimeSec;
			}
		}
		return diffSec<0?0:diffSec;
	}

	/**
	 * For every entry whose stage id equals the status code, adds exp plus elapsed seconds times
	 * stars per hour, with gold as the start time. Example: exp 100, 1800 seconds, stars 7200
	 * gives 100 + 1800 * 2 = 3700.
	 */
	public int calcOutput(BuildingStatus status, int curTimeSec) {
		int base = 0;
		for (CampaignStage e : getEntries()) {
			if (e.getStageId().intValue() == status.getCode()) {
				base += e.getExp() + (int) (calcTimeProgress(curTimeSec , e.getGold())
						* (e.getStars().intValue() / 3600f));
			}
		}
		int capacity = getCapacity();
		// Capacity of zero or less, including a failed lookup, means no cap.
		return capacity > 0 ? Math.min(base, capacity) : base;
	}

	public CampaignStage findEntry(BuildingStatus status) {
		if (status != null) {
			for (CampaignStage e : getEntries())
				if (e.getStageId().intValue() == status.getCode())
					return e;
		}

		return null;
	}

	public void setEntries(List<CampaignStage> entries) {
		this.entries = entries;
	}

	public int getValueFor(BuildingStatus s) {
		for (CampaignStage e : getEntries()) {
			if (e.getStageId().intValue() == s.getCode()) {
				return e.getStars().intValue();
			}
		}
		return 0;
	}

	public String getTextFor(int dstLevel) {
		return Item2.getLevelTitle(dstLevel);
	}

	/**
	 * With no entries set, a fresh empty list is returned, so adding to it is not kept.
	 */
	public List<CampaignStage> getEntries() {
		return entries == null ? new ArrayList<CampaignStage>() : this.entries;
	}

	public BuildingLevel getConfig() {
		return config;
	}

	/**
	 * The store row for the type id is cast to Capacity; a GameException yields 0.
	 */
	public int getCapacity() {
		try {
			return ((Capacity) CacheMgr.buildingStore.getEntry(Integer
					.valueOf(getTypeId()))).getMax();
		} catch (GameException e) {
			return 0;
		}
	}

	/**
	 * Returns the stage id of the first entry in 20 to 29, or 0 when none is; hasActiveBuild
	 * relies on 0 meaning none.
	 */
	public int getActiveBuildType() {
		for (CampaignStage entry : getEntries()) {
			switch (entry.getStageId().intValue()) {
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
				return entry.getStageId().intValue();
			}
		}
		return 0;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (getClass() != other.getClass())
			return false;
		Building t = (Building) other;
		if (typeId == t.getTypeId())
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		return typeId;
	}

	public boolean hasActiveBuild() {
		return getActiveBuildType() > 0;
	}

	/**
	 * The unit that fights for this camp: the model of its battle skill id (building effect 101 of
	 * its type, as BattleTarget2 reads it); null when it has none.
	 */
	public ItemConfig getGodSkill() {
		int skillId = CacheMgr.buildingEffectTable.getEffectOfType(
				BuildingEffect.BUILDING_EFFECT_BATTLE_SKILLID.getCode(), getTypeId());
		return skillId <= 0 ? null : CacheMgr.modelTable.get(skillId);
	}

	public CampaignStage getDraftEntry() {
		return findEntry(BuildingStatus.BUILDING_STATUS_DRAFT_CD);
	}

	/**
	 * Seconds until the draft entry's gold time; 0 with no entry, negative once the time has
	 * passed.
	 */
	public int getDraftRemaining() {
		CampaignStage entry = getDraftEntry();
		return entry == null ? 0 : entry.getGold() - (int)(GameContext.currentTimeMillis() / 1000);
	}

	public CampaignStage getResetEntry() {
		return findEntry(BuildingStatus.BUILDING_STATUS_RESET_CD);
	}

	public int getResetRemaining() {
		CampaignStage entry = getResetEntry();
		return entry == null ? 0 : entry.getGold() - (int)(GameContext.currentTimeMillis() / 1000);
	}

	public int getActiveRemaining() {
		CampaignStage entry = getActiveEntry();
		return entry == null ? -1 : entry.getGold() - GameContext.currentSeconds();
	}
	
	/**
	 * An active build's timer entry sits at its code plus 200, so active code 23 looks up status
	 * 223.
	 */
	public CampaignStage getActiveEntry() {
		return !hasActiveBuild() ? null : findEntry(BuildingStatus
				.fromCode(getActiveBuildType() + 200));
	}

	public CampaignStage getCurrentEntry() {
		return !hasActiveBuild() ? null : findEntry(BuildingStatus
				.fromCode(getActiveBuildType()));
	}

}
