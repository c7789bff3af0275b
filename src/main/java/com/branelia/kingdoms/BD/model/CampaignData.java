/*
 * Holds one battle's data, built from a GameStateMessage by fromMessage, which copies its scalar
 * values and parses or takes over its optional lists; most other members are plain accessors. The
 * team and count getters answer from the local player's point of view by comparing
 * CityState.player's side with attackerSide and defenderSide, so their results depend on that
 * shared global state at call time. The two effect lists can later be merged with incoming units
 * keyed by memberId, and the battle type maps to a display label, one case of which is driven by
 * CacheMgr dictionary entries.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.GameStateMessage;
import com.branelia.kingdoms.BD.protocol.HonorEntry;
import com.branelia.kingdoms.BD.protocol.HonorEntryList;

import java.util.ArrayList;
import java.util.List;

public class CampaignData {

	/**
	 * Filled by fromMessage from message getters whose names differ from the field names; the
	 * pairing there is the only mapping between them.
	 */
	private int battleType;
	private long startTime;
	private int attackerSide;
	private int defenderSide;
	private int level;
	private int star;
	private int hp;
	private int attackerCount;
	private int defenderCount;
	private List<TroopRecord> attackerTeams;
	private List<TroopRecord> defenderTeams;
	private Village attackerHero;
	private Village defenderHero;
	/**
	 * fromMessage never sets this; only setTerrain does, and whether it is null alone decides
	 * which branch getFinalStar takes.
	 */
	private ItemProperty terrain;
	private RecordWrapper attackerItem;
	private RecordWrapper defenderItem;
	private List<HonorEntry> attackerTroops;
	private List<Integer> skillIds;
	private List<HonorEntryList> attackerBuffs;
	private List<HonorEntryList> defenderBuffs;
	private List<HonorEntry> attackerEffects;
	private List<HonorEntry> defenderEffects;

	
	/**
	 * Returns null for a null message. Every scalar is copied unconditionally, e.g. attackerSide
	 * from getLevel, level from getEnergy and hp from getScore; the other fields depend on the
	 * message's has-checks below.
	 */
	public static CampaignData fromMessage(GameStateMessage message) throws GameException {
		if (message == null)
			return null;
		CampaignData campaign = new CampaignData();
		campaign.setBattleType(message.getId());
		campaign.setStartTime(message.getTimestamp());
		campaign.setAttackerSide(message.getLevel());
		campaign.setDefenderSide(message.getGold());
		campaign.setLevel(message.getEnergy());
		campaign.setStar(message.getRank());
		campaign.setHp(message.getScore());
		// When the message lacks a list, a new empty list is stored instead, so both team fields
		// are non-null on any object this method returns.
		if (message.hasBuildings()) {
			List<TroopRecord> tmp = TroopRecord.parseAll(message.getBuildings());
			campaign.setAttackerTeams(tmp);
		}else{
			campaign.setAttackerTeams(new ArrayList<TroopRecord>());
		}
		if (message.hasTroops()) {
			List<TroopRecord> tmp = TroopRecord.parseAll(message
					.getTroops());
		
			campaign. setDefenderTeams(tmp);
		}else{
			campaign.setDefenderTeams(new ArrayList<TroopRecord>());
		}
		
		campaign.setAttackerCount(message.getAge());
		campaign.setDefenderCount(message.getVip());
	
		// The village fields stay null when the message lacks the part, so callers of
		// getAttackerHero and getDefenderHero must handle null.
		if (message.hasHero()) {
			Village center = Village.create(message.getHero());
			campaign.setAttackerHero(center);
		}

		if (message.hasMainCity()) {
			Village center = Village.create(message
					.getMainCity());
			campaign.setDefenderHero(center);
		}

// These lists are left null when absent, and their getters return the field as is, so they can
// return null, unlike the team getters.
if (message.hasRewards()) {
			
			campaign.setAttackerTroops(message.getRewards());
		}

		if (message.hasItemIds()) {
			campaign.setSkillIds(message.getItemIds());
		}

		if (message.hasMarches()) {
			campaign.setAttackerBuffs(message.getMarches());
		}

		if (message.hasReports()) {
			campaign.setDefenderBuffs(message.getReports());
		}

		if (message.hasLogs()) {
			campaign.setAttackerEffects(message.getLogs());
		}

		if (message.hasEvents()) {
			campaign.setDefenderEffects(message.getEvents());
		}
		return campaign;
	}
	
	
	public int getBattleType() {
		return battleType;
	}

	public void setBattleType(int battleType) {
		this.battleType = battleType;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setAttackerHero(Village attackerHero) {
		this.attackerHero = attackerHero;
	}

	public void setAttackerItem(RecordWrapper attackerItem) {
		this.attackerItem = attackerItem;
	}

	public void setTerrain(ItemProperty terrain) {
		this.terrain = terrain;
	}

	public void setAttackerTeams(List<TroopRecord> attackerTeams) {
		this.attackerTeams = attackerTeams;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setAttackerSide(int attackerSide) {
		this.attackerSide = attackerSide;
	}

	public void setDefenderHero(Village defenderHero) {
		this.defenderHero = defenderHero;
	}

	public void setDefenderItem(RecordWrapper defenderItem) {
		this.defenderItem = defenderItem;
	}

	public void setDefenderTeams(List<TroopRecord> defenderTeams) {
		this.defenderTeams = defenderTeams;
	}

	public int getAttackerSide() {
		return attackerSide;
	}

	public void setDefenderSide(int defenderSide) {
		this.defenderSide = defenderSide;
	}

	public void setAttackerTroops(List<HonorEntry> attackerTroops) {
		this.attackerTroops = attackerTroops;
	}

	public int getDefenderSide() {
		return defenderSide;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setSkillIds(List<Integer> skillIds) {
		this.skillIds = skillIds;
	}

	public int getLevel() {
		return level;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public void setAttackerBuffs(List<HonorEntryList> attackerBuffs) {
		this.attackerBuffs = attackerBuffs;
	}

	/**
	 * With terrain null the result is level unchanged; otherwise it comes from
	 * StatCalc.applyStatusTimeout(level, star), so star only counts once setTerrain has been
	 * called.
	 */
	public int getFinalStar() {
		return terrain != null ? StatCalc.applyStatusTimeout(level, star)
				: level;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void setDefenderBuffs(List<HonorEntryList> defenderBuffs) {
		this.defenderBuffs = defenderBuffs;
	}

	public int getStar() {
		return star;
	}

	public void setAttackerCount(int attackerCount) {
		this.attackerCount = attackerCount;
	}

	public void setAttackerEffects(List<HonorEntry> attackerEffects) {
		this.attackerEffects = attackerEffects;
	}

	public int getHp() {
		return hp;
	}

	public void setDefenderCount(int defenderCount) {
		this.defenderCount = defenderCount;
	}

	public void setDefenderEffects(List<HonorEntry> defenderEffects) {
		this.defenderEffects = defenderEffects;
	}

	/**
	 * Linear scan of attackerTroops returning the first entry whose memberId equals troopId; null
	 * when the list is null or empty or no entry matches.
	 */
	public HonorEntry getTroopById(int troopId) {
		if (!ListUtil.isEmpty(attackerTroops)) {
			for (HonorEntry troop : attackerTroops) {
				if (troopId == troop.getMemberId()) {
					return troop;
				}
			}
		}
		return null;
	}

	// 按当前玩家所在一方返回队伍
	public List<TroopRecord> getCurrentTeams() {
		// attackerSide is tested first, so if both sides equal the player's side the first list is
		// returned. Example: player side 3, attackerSide 5, defenderSide 3 gives
		// getDefenderTeams(); a player on neither side gets a new empty list.
		if (CityState.player.getSide() == attackerSide)
			return getAttackerTeams();
		else if (CityState.player.getSide() == defenderSide)
			return getDefenderTeams();
		return new ArrayList<TroopRecord>();
	}

	public List<TroopRecord> getAttackerTeams() {
		// A null field yields a fresh empty list on each call, so adding to that result stores
		// nothing; a non-null field is returned itself, and changes to it show in this object.
		return attackerTeams == null ? new ArrayList<TroopRecord>() : attackerTeams;
	}

	public List<TroopRecord> getDefenderTeams() {
		return defenderTeams == null ? new ArrayList<TroopRecord>() : defenderTeams;
	}

	/**
	 * Same side test and order as getCurrentTeams; 0 for a player on neither side.
	 */
	public int getCurrentCount() {
		if (CityState.player.getSide() == attackerSide)
			return attackerCount;
		else if (CityState.player.getSide() == defenderSide)
			return defenderCount;
		return 0;
	}

	public Village getAttackerHero() {
		return attackerHero;
	}

	public Village getDefenderHero() {
		return defenderHero;
	}

	public ItemProperty getTerrain() {
		return terrain;
	}

	public RecordWrapper getAttackerItem() {
		return attackerItem;
	}

	public RecordWrapper getDefenderItem() {
		return defenderItem;
	}

	public List<Integer> getSkillIds() {
		return skillIds;
	}

	public List<HonorEntryList> getAttackerBuffs() {
		return attackerBuffs;
	}

	public List<HonorEntryList> getDefenderBuffs() {
		return defenderBuffs;
	}

	public List<HonorEntry> getAttackerEffects() {
		return attackerEffects;
	}

	public List<HonorEntry> getDefenderEffects() {
		return defenderEffects;
	}

	/**
	 * Puts the units into the sally side's list (attackerEffects, the side isSallySide matches).
	 */
	public void addSallyUnits(List<HonorEntry> units) {
		// The field is reassigned because putUnits creates a new list when it was null.
		attackerEffects = putUnits(attackerEffects, units);
	}

	/**
	 * Puts the units into the attack side's list (defenderEffects, the side isAttackSide matches).
	 */
	public void addAttackUnits(List<HonorEntry> units) {
		defenderEffects = putUnits(defenderEffects, units);
	}

	/**
	 * One entry per unit (memberId): a unit the list holds takes the new entry in its place, others
	 * are appended.
	 */
	private static List<HonorEntry> putUnits(List<HonorEntry> list, List<HonorEntry> units) {
		// A null list is replaced here, and the caller stores the returned list back into its
		// field.
		if (list == null)
			list = new ArrayList<HonorEntry>();
		// Each incoming unit either replaces the entry with the same memberId in place, keeping
		// its position, or is appended. Example: list [A(1), B(2)] and units [B'(2), C(3), C'(3)]
		// give [A, B', C'], since C is appended first and then replaced by C'.
		for (HonorEntry unit : units) {
			int i = 0;
			// Ids are compared by intValue, not by Integer reference, so equal ids outside the
			// small-value cache still match.
			while (i < list.size() && list.get(i).getMemberId().intValue() != unit.getMemberId().intValue())
				i++;
			if (i < list.size())
				list.set(i, unit);
			else
				list.add(unit);
		}
		return list;
	}

	/**
	 * Maps battleType codes to fixed labels; codes 6 and any code not listed fall to the default
	 * label.
	 */
	public String getBattleTypeName() {
		String name = "";
		switch (battleType) {
		case 1:
			name = "占领";
			break;
		case 2:
			name = "掠夺";
			break;
		case 3:
			name = "副本";
			break;
		case 4:
			name = "单挑";
			break;
		case 5:
			name = "屠城";
			break;
		case 7:
			// For type 7, dictionary entry 5101 supplies a switch (field 1), a minimum player
			// level (field 2) and a label (field 3). Example: switch 1, minimum 30 and player
			// level 30 give the dictionary label; player level 29 or a switch other than 1 give
			// the fixed label.
			int demonUnl = CacheMgr.dict.getInt(5101, 2);
			int demonSwitch = CacheMgr.dict.getInt(5101, 1);
			if (demonSwitch == 1 && CityState.player.getLevel() >= demonUnl)
				name = CacheMgr.dict.getText(5101, 3);
			else
				name = "驱魔";

			break;
		default:
			name = "其他";
		}
		return name;
	}

	/**
	 * A war over a famous city: the fief (startTime holds its id) is in the holy fief table.
	 */
	public boolean isSpecialCity() {
		return CacheMgr.holyFiefTable.containsFief(startTime);
	}

	/**
	 * True only for code 4, the same code getBattleTypeName maps to its fourth fixed label.
	 */
	public boolean isSiege() {
		return 4 == battleType;
	}

}
