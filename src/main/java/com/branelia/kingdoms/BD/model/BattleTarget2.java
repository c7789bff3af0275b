/*
 * Turns a server BattleReport for one map fief into a client model and answers display and battle
 * questions about it. fromDto copies the report's numbers and picks a building property from
 * CacheMgr. Most other methods combine these fields with cached tables keyed by battleId and with
 * the current player in CityState.player. Fields such as troopGroup, stateType, defenderType,
 * battleInfo, area and sector are filled only by setters or by loadArea and loadSector, and the
 * methods that read them fall back to defaults while they are unset. Equality and hashing use
 * battleId alone, and sorting orders targets by map position.
 */
package com.branelia.kingdoms.BD.model;

import android.util.Log;

import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.protocol.AttackType;
import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.BattleReport;
import com.branelia.kingdoms.BD.protocol.BuildingStatus;
import com.branelia.kingdoms.BD.protocol.ProgressStatus;

import java.util.ArrayList;
import java.util.List;

public class BattleTarget2 implements Comparable{
	
	/**
	 * Tile id of the fief, taken from the report's timestamp. It is the key for holyFiefTable,
	 * zoneClientTable and manorScaleCache and the source of the map coordinates.
	 */
	private long battleId;
	private int defenderState;
	private int defenseValue;
	private int status;
	private int kind;
	
	private OwnedTerritory reinforcement;
	protected int level;
	/**
	 * Written with its full name because the imported CityState in this file is the config class
	 * of the same simple name.
	 */
	private com.branelia.kingdoms.BD.model.CityState troopGroup;
	
	private int attackerState;
	private BuildingProperty city;
	/**
	 * Defender record that getDefender returns whenever the current player is not the defender.
	 */
	private  RecordWrapper stateType;
	private Building camp;
	private ProgressStatus battleInfo;
	private TitledCount sector;
	private TitledCount area;
	/**
	 * Set only through setActive, and read by isRaidable for main cities the player does not
	 * defend.
	 */
	private boolean active;
	private int battleAction;
	private RecordWrapper defenderType;

	/**
	 * Fiefs listed in holyFiefTable always get property entry 0, whatever level the report
	 * carries; other fiefs use the report's level as the key.
	 */
	public static BattleTarget2 fromDto(BattleReport dto)throws GameException {
		BattleTarget2 tb = new BattleTarget2();
		tb.setBattleId(dto.getTimestamp());
		if (CacheMgr.holyFiefTable.containsFief(tb.getBattleId())) {
			tb.setCity((BuildingProperty) CacheMgr.fiefPropCache.getEntry(0));
		} else {
			tb.setCity((BuildingProperty) CacheMgr.fiefPropCache.getEntry(dto.getLevel()));
		}
		// Without a header camp stays null, and resolveLevel, getMapTile and calcRecoverTime each
		// check for that case.
		if(dto.hasHeader())
		tb.setCamp(Building.fromRecord(dto
				.getHeader()));
		tb.setDefenderState(dto.getWidth());
		tb.setDefenseValue(dto.getHeight());
		tb.setStatus(dto.getDepth());
		tb.setKind(dto.getRadius());
		if (dto.hasDetails())
			tb.setReinforcement(OwnedTerritory.fromData(dto.getDetails()));
		// level starts as the report's speed value, and refreshTarget can later replace it with a
		// reinforcement count.
		tb.setLevel(dto.getSpeed());
		tb.setAttackerState(dto.getCount());
		tb.setBattleAction(dto.getMaxCount());
		return tb;
	}
	
	/**
	 * Returns an empty list for null or empty input. If any report throws, the exception
	 * propagates and the partial list is dropped.
	 */
	public static List<BattleTarget2> fromDtoList(List<BattleReport> brs)
			throws GameException {
		List<BattleTarget2> results = new ArrayList<BattleTarget2>();
		if(brs==null || brs.isEmpty()) return results;
		for (BattleReport dto : brs)
			results.add(fromDto(dto));
		return results;
	}
	
	// Side code of the player's relation to the attacker, -1 when none
	private int attackerSide() {
		if (!isStatusValid())
			return -1;
		if (attackerState == CityState.player.getCityId())
			return 1;
		
		if (battleAction == AttackType.E_BATTLE_DUEL_ATTACK.getValue())
			return -1;
		
		if (RecordWrapper.isNpc(attackerState))
			return -1;
		
		PlayerProfile tp = PlayerState.getInstance().getCity();
		if (canReinforce()) {
			// A GameException from the lookup is swallowed. Such a failure, or a detail matching
			// none of the three types, falls through to the general checks below.
			try {
				PrefixedDetail detail = (PrefixedDetail) CacheMgr.holyFiefTable
						.getEntry(battleId);
				if (!detail.hasCount())
					return 2;
				else if (detail.isTypeThree())
					return 4;
				else if (detail.isTypeTwo())
					return defenderType != null
							&& defenderType.getCategory().intValue() == CityState.player
									.getCountry().intValue() ? 3 : -1;
				else if (detail.isTypeOne())
					return (tp != null && tp.containsId(attackerState)
							&& !tp.containsId(defenderState) ? 2 : -1);
			} catch (GameException ge) {
			}
		}
		if (tp != null && tp.containsId(attackerState) && !tp.containsId(defenderState))
			return 2;

		if (defenderType != null && defenderType.getCategory().intValue() == CityState.player.getCountry().intValue()
				&& !RecordWrapper.isNpc(stateType.getId())
				&& stateType.getCategory().intValue() != CityState.player.getCountry().intValue())
			return 3;

		return -1;
	}
	
	// Side code of the player's relation to the defender, -1 when none
	private int defenderSide() {
		if (!isStatusValid())
			return -1;
		if (defenderState == CityState.player.getCityId())
			return 1;
		if (battleAction == AttackType.E_BATTLE_DUEL_ATTACK.getValue())
			return -1;

		if (RecordWrapper.isNpc(defenderState))
			return -1;

		PlayerProfile tp = PlayerState.getInstance().getCity();
		if (canReinforce()) {
			try {
				PrefixedDetail detail = (PrefixedDetail) CacheMgr.holyFiefTable
						.getEntry(battleId);
				if (!detail.hasCount())
					return 2;
				else if (detail.isTypeThree())
					return 4;
				else if (detail.isTypeTwo())
					return stateType != null
							&& stateType.getCategory().intValue() == CityState.player
									.getCountry().intValue() ? 3 : -1;
				else if (detail.isTypeOne())
					return (tp != null && tp.containsId(defenderState)
							&& !tp.containsId(attackerState) ? 2 : -1);
			} catch (GameException ge) {
			}
		}

		if (tp != null && !tp.containsId(attackerState) && tp.containsId(defenderState))
			return 2;

		if (defenderType != null && !RecordWrapper.isNpc(attackerState)
				&& defenderType.getCategory().intValue() != CityState.player.getCountry().intValue()
				&& getAreaId() == CityState.player.getCountry().intValue())
			return 3;
		return -1;
	}

	/**
	 * When a reinforcement with a positive city id is attached, one is added to the level, so
	 * level 3 shows as 4.
	 */
	public int getDisplayLevel(){
		return reinforcement != null && reinforcement.getCityId() > 0L ? level + 1 : level;
	}
	
	public String getAreaName(){
		return area != null && area.getLabel() != null ? area.getLabel() : "";
	}
	
	public int getAreaId(){
		return area == null? 0 : area.getIndex();
	}
	
	/**
	 * For NPC defenders the area is found through the zone branch of battleId; for others it comes
	 * from the defender's country category. With no stateType, area stays unset and getAreaId
	 * returns 0.
	 */
	public void loadArea()throws GameException {
		if (stateType == null)
			return;
		if (RecordWrapper.isNpc(stateType.getId())) {
			int branchKey = CacheMgr.zoneClientTable.getZoneValue(battleId);
			area = CacheMgr.country.getByBranch(branchKey);
		} else
			area = CacheMgr.country.getByCountry(stateType.getCategory());
	}
	
	public String getSectorName(){
		return sector != null && sector.getLabel() != null ? sector.getLabel() : "未知区域";
	}
	
	public TitledCount getSector(){
		return sector;
	}
	
	/**
	 * Always resolves through the zone of battleId, independent of who defends.
	 */
	public void loadSector()throws GameException{
		int branchKey = CacheMgr.zoneClientTable.getZoneValue(battleId);
		sector = CacheMgr.country.getByBranch(branchKey);
	}
	  
	/**
	 * Priority order: a main city's troop group battle skill id comes first, then the
	 * holyFiefTable detail level. Next comes the building effect count for the camp type, and last
	 * the city's minimum value, used when there is no camp or the count is 0 or less. A failed
	 * detail lookup is printed and falls through to the camp checks.
	 */
	private int resolveLevel() {
        if (isMainCity() && troopGroup != null)
            return troopGroup.getBattleSkillId();
        
		if (CacheMgr.holyFiefTable.containsFief(battleId))
			try {
				PrefixedDetail detail = (PrefixedDetail) CacheMgr.holyFiefTable
						.getEntry(battleId);
				return detail.getDetailLevel();
			}catch(GameException ge){
				ge.printStackTrace();
			}
		if (camp == null)
			return city.getMinValue();
		int soulCount = CacheMgr.buildingEffectTable.getCount(camp.getTypeId());
		if (soulCount <= 0)
			soulCount = city.getMinValue();
		return soulCount;
	}

	public boolean isStatusValid() {
		return BattleUtil.isActive(status);
	}

	public boolean isAttackSide() {
		return attackerSide() != -1;
	}

	public boolean isDefendSide() {
		return defenderSide() != -1;
	}
	
	/**
	 * The attacker code is tried first, so a target where the player relates to both sides reports
	 * the attacker code.
	 */
	public int getSide(){
		int res;
		res = attackerSide();
		if(res == -1){
			res = defenderSide();
			if(res == -1)
				res = -1;
		}
		return res;
	}
	
	/**
	 * Returns 0 when the player is on neither side.
	 */
	public int getSideState() {
		if (isAttackSide())
			return attackerState;
		else if (isDefendSide())
			return defenderState;
		return 0;
	}

    /**
     * Requires an active status and a fief present in holyFiefTable. It returns true when the
     * detail is disabled and the attacker is not an NPC, or when the detail is enabled and the
     * attacker is an NPC. A lookup failure gives false.
     */
    public boolean canReinforce() {
        if(!isStatusValid()) return false;
        if (!isTerritoryKnown())
            return false;
        try {
            PrefixedDetail detail = (PrefixedDetail) CacheMgr.holyFiefTable
                    .getEntry(battleId);

            if (!detail.isEnabled()
                    && !RecordWrapper.isNpc(attackerState))
                return true;
            if (detail.isEnabled()
                    && RecordWrapper.isNpc(attackerState))
                return true;

        } catch (GameException ge) {
            ge.printStackTrace();
        }
        return false;
    }
	
	/**
	 * A main city with a troop group looks up its scale by troop level through findScale; every
	 * other case uses loadScale with the city's step.
	 */
	public ItemProperty getTargetInfo(){
		return isMainCity() && troopGroup != null ? CacheMgr.manorScaleCache.findScale(troopGroup.getLevel(), battleId) 
			: CacheMgr.manorScaleCache.loadScale(city.getStep(), battleId);
	}

	/**
	 * Calls getTargetInfo twice and returns 0 when no scale entry exists.
	 */
	public int getTargetLevel(){
		return getTargetInfo() == null ? 0 : getTargetInfo().getCap();
	}

	public boolean isFriendlyDefense() {
		return CityState.player.getCityId() == defenderState && !isFriendlyOwned();
	}

	/**
	 * The timeout is applied to status and kind before the activity test, and the result is null
	 * when the battle is no longer active. The player as defender is checked before the player as
	 * attacker, and a target matching no side still gets the attack key.
	 */
	public String getStateKey(){
		if(BattleUtil.isActive(StatCalc.applyStatusTimeout(getStatus(), getKind()))){
			if(getDefenderState() == CityState.player.getCityId())
				return "battle_state_defend";
			else if(getAttackerState() == CityState.player.getCityId())
				return "battle_state_attack";
			else if (isAttackSide())
                return "battle_state_reinforce_attack";
            else if (isDefendSide())
                return "battle_state_reinforce_defend";
			else return "battle_state_attack";
		}
		return null;
	}
    /**
     * Only a main city outside an active battle can qualify, and then only when battleInfo carries
     * an enabled flag of true.
     */
    public boolean isReinforceAllowed(){
        if(isMainCity() && !isStatusValid())
            return isReinforceReady();
        return false;
    }

	/**
	 * For a main city outside an active battle, the player's own city follows the player's raid
	 * flag and any other city follows the active field.
	 */
	public boolean isRaidable() {
		if (isMainCity() && !isStatusValid()){
			if(getDefenderState()==CityState.player.getCityId())
				return CityState.player.isRaidEnabled();
			return isActive();
		}
		return false;
	}

	/**
	 * Returns -1 when resolveLevel yields no level or the level lookup fails.
	 */
	public int getLevelValue() {
		return getBattleLevel() != null ? getBattleLevel().getValue() : -1;
	}

	public boolean hasDefender(){
		return getDefender() != null && !RecordWrapper.isNpc(getDefender().getId());
	}
	
	public StatBlock3 getMapTile(){
		return city != null && camp != null ? (StatBlock3) CacheMgr.siteSpecialTable.findRecord(city.getId(), camp.getTypeId()) : null;
	}
	
	/**
	 * A resource site qualifies when its non-noble defender's camp has remaining equal to capacity
	 * at the defender's tier.
	 */
	public boolean isOccupiable() {
		return isResourceSite() && camp != null && stateType != null
				&& !stateType.isNoble()
				&& camp.calcRemaining(stateType.getTier()) == camp.getCapacity();
	}
	
	public boolean hasTarget() {
		return getDefender() != null && !getDefender().isNoble();
	}
	
	public boolean isDefenderFull() {
		return hasTarget() && getDefender().hasCost();
	}

	/**
	 * Reads camp and the defender directly, so both must be set before calling.
	 */
	public boolean isGarrisonFull() {
		return getLevelInfo().calcRemaining(getDefender().getTier()) >= getLevelInfo()
				.getCapacity();
	}

	private boolean isReinforceReady() {
        return battleInfo != null && battleInfo.getEnabled() != null && battleInfo.getEnabled();
    }
	
	/**
	 * Returns 0 without a camp, with a zero rate, or when output already reaches capacity.
	 * Otherwise the missing amount is divided by the rate, rounded up and multiplied by 10. For
	 * example, capacity 40 of 100 at rate 4 gives ceil(60/4) = 15, so 150.
	 */
	public int calcRecoverTime() {
		if (camp == null)
			return 0;
		BuildingStatus buildType = BuildingStatus.fromCode(camp
				.getActiveBuildType());
		int capacity = camp.calcOutput(buildType, getDefender().getTier());
		float recoveryRate = camp.getValueFor(buildType);
		int maxCapacity = camp.getCapacity();

		return recoveryRate == 0 || capacity >= maxCapacity ? 0 :
			NumberUtil.ceilToInt((maxCapacity - capacity) / recoveryRate) * 10;
	}
	
	/**
	 * Makes no request when a reinforcement with a positive city id is already held or the level
	 * is 0 or less. Otherwise it asks GameServerApi for the fief and, when a commander is
	 * returned, replaces reinforcement and sets level to the reinforcement count.
	 */
	public void refreshTarget() throws GameException {
		if (getReinforcement() != null && getReinforcement().getCityId() > 0)
			return;
		if (getLevel() <= 0)
			return;
		CityInfo ci = GameServerApi.getInstance().requestOtherFiefInfo(
				getBattleId());
		if (ci.getCommander() == null)
			return;
		this.setReinforcement(ci.getCommander());
		this.setLevel(ci.countReinforcements());
	}

	public int getDefenderState() {
		return defenderState;
	}

	/** The map column of this fief, from its tile id. */
	public int getX() {
		return PositionUtil.getX(getBattleId());
	}

	/** The map row of this fief, from its tile id. */
	public int getY() {
		return PositionUtil.getY(getBattleId());
	}

	/**
	 * Larger Y sorts first, and equal rows sort by ascending X. For example, y 5 comes before y 3,
	 * and on the same row x 1 comes before x 5.
	 */
	public int compareByPosition(BattleTarget2 another) {
		int x1 = PositionUtil.getX(this.getBattleId());
		int x2 = PositionUtil.getX(another.getBattleId());
		int z1 = PositionUtil.getY(this.getBattleId());
		int z2 = PositionUtil.getY(another.getBattleId());

		return z1 == z2 ? x1 - x2 : z2 - z1;
	}
	
	/**
	 * Uses findScale with the caller's index and falls back to the same fixed label getTypeName
	 * gives main cities.
	 */
	public String getCityLabelOf(int cid, long idx) {
		ItemProperty ip = CacheMgr.manorScaleCache.findScale(cid, idx);
		return ip == null?"主城": ip.getText();
	}
	
	/**
	 * A null container shows 0 without calling calcPlunder, which reads the container directly.
	 */
	public String describePlunder(AttributeContainer us, AttrType t) {
		return "#" + Item2.getAttrIcon(t.getCode()) + "#"
		        + (us == null ? 0 : NumberUtil.formatWanFloor(calcPlunder(us, t)));
	}

	public void setDefenderState(int defenderState) {
		this.defenderState = defenderState;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setDefenderType(RecordWrapper defenderType) {
		this.defenderType = defenderType;
	}

	public int getStatus() {
		return status;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	public void setDefenseValue(int defenseValue) {
		this.defenseValue = defenseValue;
	}

	/**
	 * Once a troop group is set, its total troops replace the stored value, and copyFrom copies
	 * that derived number into the stored field.
	 */
	public int getDefenseValue() {
		return troopGroup != null ? troopGroup.getTotalTroops() : defenseValue;
	}
	
	/**
	 * Unlike getCityNameOf, this looks up through loadScale and always uses this target's
	 * battleId.
	 */
	public String getOwnerNameOf(int cid) {
		ItemProperty ip = CacheMgr.manorScaleCache.loadScale(cid, battleId);
		return ip == null ? "" : ip.getDesc();
	}
	
	public String getOwnerLabelOf(int cid){
		ItemProperty ip = CacheMgr.manorScaleCache.loadScale(cid, battleId);
		return ip == null?"主城":ip.getText();
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public BuildingProperty getCity() {
		return city;
	}

	public void setAttackerState(int attackerState) {
		this.attackerState = attackerState;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isCityNeutral() {
		return city == null ? true : city.isKindZero();
	}

	public boolean isMainCity() {
		return city == null ? false : city.isKindOne();
	}

	public boolean isResourceSite() {
		return city == null ? false : city.isKindTwo();
	}
	
	public boolean isTerritoryKnown() {
		return CacheMgr.holyFiefTable.containsFief(battleId);
	}
	
	/**
	 * This and isHostile both require a disabled city and split only on whether the defender id is
	 * special.
	 */
	public boolean isFriendlyOwned(){
		return city != null && city.isDisabled() && CityState.isTargetSpecial(defenderState);
	}

	public boolean isHostile() {
		return city != null && city.isDisabled() && !CityState.isTargetSpecial(defenderState);
	}

	/**
	 * The holyFiefTable name wins when present. Non-main cities then use the camp config name or
	 * the city description. Main cities need a troop group, and an NPC defender gives an empty
	 * name.
	 */
	public String getOwnerName() {
		if (CacheMgr.holyFiefTable.containsFief(battleId)) {
			try {
				PrefixedDetail pd = (PrefixedDetail) CacheMgr.holyFiefTable.getEntry(battleId);
				return pd.getName();
			} catch (GameException ge) {
				ge.printStackTrace();
			}
		}
		if (!isMainCity())
			return camp != null ? camp.getConfig().getName() : city.getDesc();
		if (troopGroup == null)
			return "";
		return RecordWrapper.isNpc(defenderState) ? "" : getCityNameOf(troopGroup
				.getLevel(), battleId);
	}
	
	/**
	 * Checks the main city first, the reverse of getOwnerName. A listed fief whose lookup throws
	 * anything gets the fixed unknown-address text instead of a camp or city name.
	 */
	public String getOwnerDisplayName() {
		if (isMainCity())
			return troopGroup == null ? "主城" : getCityLabelOf(troopGroup
					.getLevel(), battleId);

		if (CacheMgr.holyFiefTable.containsFief(battleId)) {
			try {
				return ((PrefixedDetail) CacheMgr.holyFiefTable.getEntry(battleId))
						.getAddress();
			} catch (Exception ex) {
			}
			return "未知地址";
		}
		return camp != null ? camp.getConfig().getDescription() : city.getName();
	}

	/**
	 * Known territories replace the default territory label with their detail label, unless the
	 * lookup fails.
	 */
	public String getTypeName(){
		if (isMainCity())
			return "主城";
		else if (isResourceSite())
			return "资源点";
		else {
			String typeName = "领地";
			if (isTerritoryKnown()) {
				try {
					return ((PrefixedDetail) CacheMgr.holyFiefTable.getEntry(battleId))
							.getDetailLabel();
				} catch (GameException ge) {
				}
			}
			return typeName;
		}
	}

	public boolean hasCamp() {
		return camp != null;
	}

	/**
	 * When the current player is the defender, a fresh player snapshot is returned instead of
	 * stateType.
	 */
	public RecordWrapper getDefender() {
		return defenderState == CityState.player.getCityId() ? CityState.player.toSnapshot() : stateType;
	}

	public int getLevel() {
		return level;
	}

	public int getAttackerState() {
		return attackerState;
	}

	public RecordWrapper getDefenderType() {
		return defenderType;
	}

	public Building getLevelInfo() {
		return camp;
	}

	/**
	 * Returns null when resolveLevel gives 0 or less or the level table lookup fails.
	 */
	public BattleLevel getBattleLevel() {
		int levelId = resolveLevel();
		if (levelId <= 0)
			return null;
		try {
			return (BattleLevel) CacheMgr.battleLevels.getEntry(levelId);
		} catch (GameException ge) {
			ge.printStackTrace();
			return null;
		}
	}

	public String getLevelName() {
		BattleLevel battleLevel = getBattleLevel();
		return battleLevel == null ? "无" : battleLevel.getName();
	}
	
	public long getBattleId() {
		return battleId;
	}

	/**
	 * A null base leaves this object unchanged. Derived values are stored as plain fields: the
	 * troop total becomes defenseValue and getDefender's result becomes stateType. City, attacker
	 * state, battle action, troop group, battle info, defenderType, area, sector and active are
	 * not copied.
	 */
	public BattleTarget2 copyFrom(BattleTarget2 base) {
		if (base != null) {
			setBattleId(base.getBattleId());
			setDefenderState(base.getDefenderState());
			setDefenseValue(base.getDefenseValue());
			setStatus(base.getStatus());
			setKind(base.getKind());
			setReinforcement(base.getReinforcement());
			setLevel(base.getLevel());
			setStateType(base.getDefender());
			setCamp(base.getLevelInfo());
		}
		return this;
	}

	public void setStateType(RecordWrapper stateType) {
		this.stateType = stateType;
	}

	public void setCamp(Building camp) {
		this.camp = camp;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setCity(BuildingProperty city) {
		this.city = city;
	}

	public void setReinforcement(OwnedTerritory reinforcement) {
		this.reinforcement = reinforcement;
	}

	public void setTroopGroup(com.branelia.kingdoms.BD.model.CityState troopGroup) {
		this.troopGroup = troopGroup;
	}

	public void setBattleInfo(ProgressStatus battleInfo) {
		this.battleInfo = battleInfo;
	}

	public void setBattleId(long battleId) {
		this.battleId = battleId;
	}

	public String getCityNameOf(int cid, long idx) {
		ItemProperty ip = CacheMgr.manorScaleCache.findScale(cid, idx);
		return ip == null ? "" : ip.getDesc();
	}
	
	/**
	 * utility is amount times price, with a price of 0 treated as 1, and troopGroup must be set.
	 * Plunder-table row 2 applies when the player defends a fief it does not own friendly or the
	 * area is foreign; otherwise row 1. Only the excess over capacity counts. For example, 500 at
	 * price 2 is 1000, 600 over capacity 400, and with Y 50 and rate 80 gives 0.5 × 0.8 × 600 / 2
	 * = 120. A lookup failure is logged and gives 0.
	 */
	public int calcPlunder(AttributeContainer us, AttrType t) {
		int amount = us.getAttr(t);
		int price = CacheMgr.attrFactors.getPrice(t.getCode());
		if (price == 0)
			price = 1;
		int utility = amount * price;
		int capacity = getTroopGroup().getCellarTotal();
		int pos = isFriendlyDefense() || getAreaId() != CityState.player.getCountry().intValue() ? 2 : 1;

		try {
			Point cp = (Point) CacheMgr.plunderTable
					.getEntry(pos);
			if (utility > capacity) {
				return (int) (cp.getY() / 100.0F
						* (CacheMgr.rateTable.getRate(
								getDefender().getHeight()) / 100.0F)
						* (utility - capacity) / price);
			}
		} catch (GameException ex) {
			Log.e("getPlunderCount", ex.getMessage());
		}
		return 0;
	}
	
	public void setBattleAction(int battleAction) {
		this.battleAction = battleAction;
	}

	public com.branelia.kingdoms.BD.model.CityState getTroopGroup() {
		return troopGroup;
	}

	public OwnedTerritory getReinforcement() {
		return reinforcement;
	}

	/**
	 * Comparable is raw, so comparing with anything other than a BattleTarget2 throws
	 * ClassCastException.
	 */
	@Override
	public int compareTo(Object obj) {
		BattleTarget2 another = (BattleTarget2) obj;
		return compareByPosition(another);
	}
    
    /**
     * Requires the exact same class and compares battleId only, so two targets for one tile are
     * equal even if their other fields differ.
     */
    @Override
    public boolean equals(Object o) {
    	if (this == o){
    		return true;
    	}else if(o == null){
    		return false;
    	}else if(getClass() != o.getClass()){
    		return false;
    	}else{
    		BattleTarget2 other = (BattleTarget2) o;
    		if(battleId != other.battleId){
    			return false;
    		}
    	}
    	return true;
    }
    
    /**
     * Folds the 64-bit battleId into an int, matching the battleId-only equals.
     */
    @Override
    public int hashCode() {
    	return 31 + (int)(battleId ^ (battleId >>> 32));
    }

}
