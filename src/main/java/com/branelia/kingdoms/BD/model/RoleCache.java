/*
 * Wraps a player's HeroInfo2 together with a level table, city statistics, army effects and
 * looked-up level data. create is the only way to build one: it stores the hero, or an empty one,
 * converts the level table and statistics messages, keeps the army group, then runs loadLevel.
 * Most getters re-read fields of that HeroInfo2 under other names; for example gold comes from its
 * attack field and type from its hp field. Timed statuses live in the hero's equipment list as
 * TroopInfo entries whose rank is a RoleStatus code and whose defense is an end time compared with
 * GameContext.currentSeconds().
 */
package com.branelia.kingdoms.BD.model;

import android.util.Log;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;
import com.branelia.kingdoms.BD.protocol.ArmyGroup;
import com.branelia.kingdoms.BD.protocol.HeroInfo2;
import com.branelia.kingdoms.BD.protocol.MachineBoardMessage;
import com.branelia.kingdoms.BD.protocol.ProfileInfo3;
import com.branelia.kingdoms.BD.protocol.RewardRequest;
import com.branelia.kingdoms.BD.protocol.RoleStatus;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.protocol.ValuePair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoleCache extends AttributeContainer {

	/**
	 * The hero message every getter reads; create never leaves it null, even when no hero is
	 * passed.
	 */
	private HeroInfo2 state;
	private FormationGroup levelTable;
	private CityState stats;
	/**
	 * Level taken from the min of a RangeConfig entry by loadLevel; stays 0 when getLevel() is
	 * below 1 or the lookup fails.
	 */
	private int level;
	private List<CampaignStage> buffs;
	private ArmyGroup effects;
	private BuildSlot owner;
	private List<GarrisonUnit> rewards;
	private RoleCache() {
	}

	public static RoleCache create(HeroInfo2 heroInfo2,
			ProfileInfo3 levelTable, MachineBoardMessage stats,
			ArmyGroup armyGroup) throws GameException {
		RoleCache t = new RoleCache();

		if (heroInfo2 == null) {
			t.state = new HeroInfo2();
		} else {
			t.state = heroInfo2;

			// Only a real hero is pushed to the user cache, an empty placeholder is not;
			// buildState runs after state is set because it reads every field through the getters.
			CacheMgr.userCache.updateUser(t.buildState());
		}

		// 设置等级表
		t.levelTable = FormationGroup.fromMessage(levelTable);

		// 设置统计
		t.stats = CityState.fromMessage(stats);

		// A null army group leaves effects null, which getEffects then returns unchanged.
		if (armyGroup != null) {
			t.effects = armyGroup;
		}

		t.loadLevel();

		return t;
	}

	/**
	 * Returns the first equipment entry whose rank equals the status code and whose end time is
	 * still in the future; expired entries are skipped, so a status lapses without being removed.
	 */
	private TroopInfo findEntry(RoleStatus status) {
		for (TroopInfo info : state.getEquipment()) {
			if (info.getRank() == status.getCode()
					&& info.getDefense() > GameContext.currentSeconds()) {
				return info;
			}
		}

		return null;
	}

	/**
	 * Same match as findEntry but ignoring the end time, so an expired entry is also returned.
	 */
	private TroopInfo findStatus(RoleStatus status) {
		for (TroopInfo info : state.getEquipment()) {
			if (info.getRank() == status.getCode()) {
				return info;
			}
		}

		return null;
	}

	private TroopInfo findWeakStatus() {
		return findEntry(RoleStatus.ROLE_STATUS_WEAK);
	}

	private TroopInfo findProtectStatus() {
		return findEntry(RoleStatus.ROLE_STATUS_1VS1_PROTECT);
	}

	private TroopInfo findWantedStatus() {
		return findEntry(RoleStatus.ROLE_STATUS_WANTED);
	}

	public TroopInfo findMonsterStatus() {
		return findEntry(RoleStatus.ROLE_STATUS_MONSTER);
	}

	public TroopInfo findMonsterAny() {
		return findStatus(RoleStatus.ROLE_STATUS_MONSTER);
	}

	public TroopInfo findManorPopStatus() {
		return findEntry(RoleStatus.ROLE_STATUS_MANOR_POP);
	}

	public Integer getGold() {
		return state.getAttack();
	}

	public Integer getGems() {
		return state.getDefense();
	}

	public Integer getFood2() {
		return state.getSpeed();
	}

	public Integer getWood2() {
		return state.getLuck();
	}

	public Integer getStone() {
		return state.getCrit();
	}

	public String getName() {
		return state.getName();
	}

	public String getNote() {
		return state.getTitle();
	}

	public Integer getCapacity() {
		return state.getGold();
	}

	public Integer getMaxCapacity() {
		return state.getExp();
	}

	public int getTimeLeft() {
		return state.getSilver();
	}

	public int getTimeMax() {
		return state.getRank();
	}

	public int getLevel3() {
		return level;
	}

	/**
	 * Seconds left on the monster status, or 0 when it is absent, expired, or its buff profile
	 * (looked up by rank, attack and hp) exists but is inactive. Example: end time 1000 at current
	 * second 940 gives 60.
	 */
	public int getMonsterRemaining() {
		TroopInfo info = findMonsterStatus();

		int left = 0;
		if (info != null) {
			ProfileData profile = CacheMgr.buffStyleTable.findBuff(info.getRank(), info
					.getAttack(), info.getHp());

			if (profile != null && !profile.isActive()) {
				return 0;
			} else {
				left = info.getDefense() - GameContext.currentSeconds();
			}
		} else {
			left = 0;
		}

		return left >= 0 ? left : 0;
	}

	public int getWeakRemaining() {
		TroopInfo info = findWeakStatus();

		int left = 0;
		if (info != null) {
			left = info.getDefense() - GameContext.currentSeconds();
		} else {
			left = 0;
		}

		return left >= 0 ? left : 0;
	}

	/**
	 * The weak status's attack value, or -1 when no active weak status exists.
	 */
	public int getWeakValue() {
		TroopInfo info = findWeakStatus();
		return info != null ? info.getAttack() : -1;
	}

	public List<GarrisonUnit> getRewards() {
		return rewards;
	}

	public List<CampaignStage> getBuffs() {
		return buffs;
	}

	/**
	 * Mutates and returns the shared effects object: when the stats give a positive unit hp bonus
	 * and no unit has second set to 1, it appends one unit per troop template with first =
	 * template id, second = 1 and third = costWood × bonus, e.g. costWood 5 with bonus 3 gives 15.
	 * Once any such unit was added, later calls find it and add nothing more.
	 */
	public ArmyGroup getEffects() {
		// 加成大于0时补充单位效果
		if (effects != null && stats != null) {
			int armHpAdd = stats.getArmHpAdd();
			if (armHpAdd > 0) {
				boolean boostWall = false;

				Iterator<ThreeIntMessage> iter = effects.getUnits().iterator();
				while (iter.hasNext()) {
					// 检查是否已有第二项为1的效果
					if (iter.next().getSecond() == 1) {
						boostWall = true;
						break;
					}
				}

				// 没有则为每个物品模板添加一条
				if (!boostWall) {
					List<ThreeIntMessage> units = effects.getUnits();
					for (ItemTemplate item : CacheMgr.troopPropTable.getAll()) {
						ThreeIntMessage unit = new ThreeIntMessage();
						unit.setFirst(item.getId()).setSecond(1).setThird(
								item.getCostWood() * armHpAdd);
						units.add(unit);
					}

					effects.setUnits(units);
				}
			}
		}

		return effects;
	}

	public BuildSlot getOwner() {
		return owner;
	}

	/**
	 * For a non-NPC type the record is built from this role's getters; for an NPC type the NPC
	 * table's record is returned instead, or null if that lookup throws.
	 */
	public RecordWrapper buildState() {
		AllianceDetail info = null;
		if (!RecordWrapper.isNpc(getType())) {
			info = new AllianceDetail().setHeight(getFood2()).setRadius(
					getStone()).setKind(getType()).setLevel(getGold())
					.setSpeed(getLevel()).setName(getName()).setDepth(
							getWood2()).setWidth(getGems()).setCost(
							getCapacity()).setDuration(getTimeLeft())
					.setCapacity(getTimeMax()).setPower(getMaxCapacity());
		} else {
			try {
				return CacheMgr.npcClientPropTable.getRecord(getType());
			} catch (GameException e) {
				return null;
			}
		}

		return new RecordWrapper(info);
	}

	/**
	 * Step of the RangeConfig for the current level, or 0 when the level is below 1 or the lookup
	 * fails, in which case the error is logged.
	 */
	public int getRangeStep() {
		int step = 0;

		if (this.getLevel() >= 1) {

			try {
				step = ((RangeConfig) CacheMgr.propUserTable.getEntry(getLevel()))
						.getStep();
			} catch (GameException e) {
				Log.e("LevelCache", e.getMessage());
			}
		}

		return step;
	}

	/**
	 * A negative rank is clamped to 0 before the VIP lookup.
	 */
	public VipLevel getTier() {
		int level = state.getRank();
		return CacheMgr.vipTable.getByLevel(level < 0 ? 0 : level);
	}

	/**
	 * True only when a hero is held and its gold field is positive.
	 */
	public boolean hasState() {
		return state != null && state.getGold() > 0;
	}

	public boolean hasWeak() {
		return findWeakStatus() != null;
	}

	public boolean hasProtect() {
		return findProtectStatus() != null;
	}

	public boolean hasWanted() {
		return findWantedStatus() != null;
	}

	public boolean hasMonster() {
		return findMonsterStatus() != null;
	}

	@Override
	protected List<RewardRequest> getBaseAttrs() {
		return state.getSkills();
	}

	@Override
	protected List<ValuePair> getBonusAttrs() {
		// No bonus attributes; only the hero's skills feed the base attributes.
		return null;
	}

	public void setBuffs(List<CampaignStage> buffs) {
		this.buffs = buffs;
	}

	public void setLevel3(int level) {
		this.level = level;
	}

	public FormationGroup getLevelTable() {
		return levelTable;
	}

	public CityState getStats() {
		return stats;
	}

	public HeroInfo2 getState() {
		return state;
	}

	/**
	 * Sets level3 to the min of the RangeConfig entry for getLevel(); a failed lookup is logged
	 * and leaves level3 unchanged.
	 */
	private void loadLevel() {
		try {
			if (this.getLevel() >= 1) {

				this.setLevel3(((RangeConfig) CacheMgr.propUserTable
						.getEntry(this.getLevel())).getMin());
			}
		} catch (GameException e) {
			Log.e("LevelCache", e.getMessage());
		}
	}

	/**
	 * An end time of 0 makes findEntry treat the weak status as expired, as long as the current
	 * second is positive, so hasWeak and getWeakRemaining then report it gone.
	 */
	public void clearWeak() {
		TroopInfo info = findWeakStatus();
		if (info != null) {
			info.setDefense(0);
		}
	}

	public void setOwner(BuildSlot owner) {
		this.owner = owner;
	}

	public void setRewards(List<GarrisonUnit> rewards) {
		this.rewards = rewards;
	}

	public Integer getType() {
		return state.getHp();
	}

	/**
	 * Returns a new list of every status of any rank whose end time is still ahead; empty when
	 * there is no hero or no equipment.
	 */
	public List<TroopInfo> getActiveStatuses() {
		List<TroopInfo> statuses = new ArrayList<TroopInfo>();
		if (state != null && state.hasEquipment()) {
			for (TroopInfo info : state.getEquipment()) {
				if (info.getDefense() > GameContext.currentSeconds())
					statuses.add(info);
			}

			return statuses;
		}

		return statuses;
	}
}
