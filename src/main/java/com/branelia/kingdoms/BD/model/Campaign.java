/*
 * Wraps one campaign's config together with the player's progress on it. The constructor loads the
 * CampaignInfo and indexes the campaign's BattleMap stages by tile count; that tile count is the
 * stage (difficulty) id every stage-keyed method takes. Progress comes as a CampaignChapter's
 * level list through setRewardList and mergeRewardList and is dropped by clearRewardList. Star,
 * cleared and attempt queries read that list and treat null as no progress. Reward, drop and bonus
 * methods map BattleMap fields onto further CacheMgr tables. Limit methods combine the info's max
 * attempts with time windows from the time condition table, given in seconds since the day start.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.CampaignChapter;
import com.branelia.kingdoms.BD.protocol.CampaignLevel;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Campaign {
	private int campaignId;
	
	private CampaignInfo info;
	
	private List<CampaignLevel> rewardList;
	
	/**
	 * Keyed by BattleMap.getTileCount(). A later stage with the same tile count replaces the
	 * earlier one.
	 */
	private HashMap<Integer, BattleMap> stageMap;
	
	public Campaign(int campaignId) throws GameException {
		this.campaignId = campaignId;
		
		info = (CampaignInfo) CacheMgr.campaign.getEntry(campaignId);
		stageMap = new HashMap<Integer, BattleMap>();
		for (BattleMap bm : (List<BattleMap>) CacheMgr.campaignMode.findRecords(campaignId)) {
			stageMap.put(bm.getTileCount(), bm);
		}
	}
	
	/**
	 * Award ids 1, 2 and 3 map to the pass, record and extra drawables; any other id gives 0.
	 */
	public static int getAwardIcon(int awardId) {
    	int icon = 0;
		switch(awardId) {
		case 1:
			icon = R.drawable.pass_award;
			break;
		case 2:
			icon = R.drawable.record_award;
			break;
		case 3:
			icon = R.drawable.extra_award;
			break;
		}
		
		return icon;
    }
	
	/**
	 * @return 不允许进入该战役的原因，如果允许进入，就返回null
	 */
	private String getRestrictionMessage(int stageId) {
		// A row count or column count of 0 means there is no prerequisite. Otherwise the row count
		// names the earlier stage in this campaign's chapter progress. For each difficulty index
		// 0..2 that TextUtil.hasFlag accepts for the column count, that stage must have cleared
		// level id 2^index (1, 2 or 4). The first unmet index gives the message.
		BattleMap stage = stageMap.get(stageId);
		if (0 == stage.getRowCount()) {
			return null;
		}
		if (0 == stage.getColumnCount()) {
			return null;
		}
		ChapterProgress ch = CityState.researchState.getById(getCampaignId());
		if (ch == null) {
			return null;
		}
		Campaign prevStage = ch.findStage(stage.getRowCount());
		// 检查是否通过了前面的战役阶段
		if (null != prevStage) {
			for (int difficulty = 0; difficulty < 3; ++difficulty) {
				if (!TextUtil.hasFlag(stage.getColumnCount(), difficulty)) {
					continue;
				}
				if (!prevStage.hasClearedStage((int)Math.pow(2, difficulty))) {
					return "抱歉,您需要先通关战役\"" + prevStage.getInfo().getTitleText() + "\"(" + TextUtil.getDifficultyName((int)Math.pow(2, difficulty));
				}
			}
		}
		return null;
	}
	
	/**
	 * With exactly one wave, the first reward is the start turn and the second is the end turn;
	 * otherwise the two swap. The count methods below use the same swap: gold is first and food
	 * second for one wave.
	 */
	private int getFirstRewardId(int stageId) {
		BattleMap bm = stageMap.get(stageId);
		return bm.getMaxWaves() == 1? bm.getStartTurn(): bm.getEndTurn();
	}
	
	private int getSecondRewardId(int stageId) {
		BattleMap bm = stageMap.get(stageId);
		return bm.getMaxWaves() == 1? bm.getEndTurn(): bm.getStartTurn();
	}
	
	private int getFirstRewardCount(int stageId) {
		BattleMap bm = stageMap.get(stageId);
		return bm.getMaxWaves() == 1? bm.getGoldReward(): bm.getFoodReward();
	}
	
	private int getSecondRewardCount(int stageId) {
		BattleMap bm = stageMap.get(stageId);
		return bm.getMaxWaves() == 1? bm.getFoodReward(): bm.getGoldReward();
	}
	
	/**
	 * Bonuses are the boss records grouped under the stage's width. A missing stage or a width of
	 * 0 gives an empty list.
	 */
	private List<CampaignBonus> getStageBonuses(int stageId) {
		List<CampaignBonus> list = new ArrayList<CampaignBonus>();
		if (!stageMap.containsKey(stageId))
			return list;
		
		int groupId = stageMap.get(stageId).getWidth();
		return groupId == 0? list: CacheMgr.campaignBoss.findRecords(groupId);
	}
	
	/**
	 * Adds each spoils record under awardA whose stone value equals awardB; callers pass the
	 * player level as awardB. An awardA of 0 adds nothing.
	 */
	private void applyAwards(int awardA, int awardB, Item2 reward) {
		if (awardA == 0)
			return;
		
		for (ResourceYield entry: (List<ResourceYield>) CacheMgr.campaignSpoils.findRecords(awardA)) {
			if (entry.getStone() == awardB) {
				reward.add(entry.getFood(), entry.getGold(), entry.getPopulation());
			}
		}
	}
	
	/**
	 * An id of 0 adds nothing. Otherwise each troop record under id adds one GarrisonUnit built
	 * from its high and mid values.
	 */
	private void addRewardItems(int id, ArrayList<GarrisonUnit> rewardItems) {
		if (id == 0)
			return;
		
		List<RangeValues> list = CacheMgr.campaignTroop.findRecords(id);
		for (RangeValues rv: list) {
			rewardItems.add(new GarrisonUnit(rv.getHigh(), rv.getMid()));
		}
	}
	
	private void addIfNotNull(String msg, ArrayList<String> messages) {
		if (msg != null) {
			messages.add(msg);
		}
	}
	
	/**
	 * 等级
	 * @return 不允许进入该战役的原因，如果允许进入，就返回null
	 */
	private String getUnlockMessage() {
		// The info's stamina cost acts as the required player level here.
		if (CityState.player.getLevel() < info.getStaminaCost()) {
			return "等级(" + info.getStaminaCost() + ")开放";
		} else {
			return null;
		}
	}
	
	// 以东八区计算的天数
    private static int getCurrentDay() {
    	// 28800000 ms is eight hours, so the day index counts UTC+8 days. For example, 16:00 UTC
    	// already falls on the next day.
    	return (int)((GameContext.currentTimeMillis() + 28800000L) / (24 * 3600 * 1000L));
    }
	
	/**
	 * 返回奖励物品信息
	 * @param rewardId 奖励编号
	 */
	public static CampaignStage buildRewardInfo(int rewardId) {
    	// Returns null for a rewardId of 0, for a missing hero entry, or when a cache lookup
    	// throws GameException.
    	if (rewardId == 0)
    		return null;
    	CampaignStage table;
    	try {
    		UnitStats us = (UnitStats) CacheMgr.campaignHero.getEntry(rewardId);
    		if (us == null)
    			return null;
    		
    		table = new CampaignStage();
    		
    		List<BuildingSlot> slots = new ArrayList<BuildingSlot>();
    		// Up to three slots are built, each only when its id field is positive. The first slot
    		// takes capacity as its id, duration as its amount and reach as its level.
    		if (us.getCapacity() > 0) {
	    		BuildingSlot slot = new BuildingSlot(us.getCapacity());
	    		slot.setAmount(us.getDuration());
	    		slot.setLevel(us.getReach());
	    		slots.add(slot);
    		}
    		if (us.getWeight() > 0) {
        		BuildingSlot slot = new BuildingSlot(us.getWeight());
        		slot.setAmount(us.getTier());
        		slot.setLevel(us.getLevel());
        		slots.add(slot);
    		}
    		if (us.getBonus() > 0) {
        		BuildingSlot slot = new BuildingSlot(us.getBonus());
        		slot.setAmount(us.getRank());
        		slot.setLevel(us.getPower());
        		slots.add(slot);
    		}
    		table.setSlots(slots);
    		
    		List<ArmyReport> reports = new ArrayList<ArmyReport>();
    		// Adds one report for each of morale, cost and upkeep that is positive.
    		if (us.getMorale() > 0) {
    			reports.add(new ArmyReport(us.getMorale()));
    		}
    		if (us.getCost() > 0) {
    			reports.add(new ArmyReport(us.getCost()));
    		}
    		if (us.getUpkeep() > 0) {
    			reports.add(new ArmyReport(us.getUpkeep()));
    		}
    		table.setUnits(reports);
    		
    		ItemInfo2 armour = (ItemInfo2) CacheMgr.propHeroTable.getEntry(us.getAttack());
    		table.setIndex(us.getAttack());
    		table.setTemplate(armour);
    		table.setRewardId(rewardId);
    		
    		table.setType((Notice2) CacheMgr.heroQualityTable.getEntry(us.getDefense()));
    		table.setRank(us.getSpeed());
    		
    		table.setStats(CacheMgr.heroTypeTable.findByTypeAndIndex(armour.getQuality(), us.getRange()));
    		table.setCount(us.getRange());
    		table.setTitle(table.getTemplate().getName());
	    	
	    	return table;
	    	
		} catch (GameException e) {
			return null;
		}
	}

	public int getCampaignTimes(int stageId) {
		if (!stageMap.containsKey(stageId))
			return 0;
		else
			return stageMap.get(stageId).getOffsetX();
	}

	/**
	 * Cleared when the player's stars reach the stage's unit count and the first reward count is
	 * positive.
	 */
	public boolean isStageCleared(int stageId) {
		if (!stageMap.containsKey(stageId))
			return false;
		
		BattleMap bm = stageMap.get(stageId);
		int rewardI = getFirstRewardCount(stageId);
		int stageStarCount = getStageStarCount(stageId);
		return stageStarCount >= bm.getUnitCount() && rewardI > 0;
	}

	public int getStageStars(int stageId) {
		if (!stageMap.containsKey(stageId))
        	return 0;
		else
			return stageMap.get(stageId).getOffsetY();
	}

	/**
	 * Falls back to battle_map.jpg when the stage is missing or its map image is empty.
	 */
	public String getMapImage(int stageId) {
        String mapImage = "battle_map.jpg";
        if (stageMap.containsKey(stageId)) {
            BattleMap bm = stageMap.get(stageId);
            if (!TextUtil.isEmpty(bm.getMapImage())) {
                mapImage = bm.getMapImage();
            }
        }
        return mapImage;
	}

	public int getTimeSlotId(int stageId) {
		if (!stageMap.containsKey(stageId))
			return 0;
		else
			return stageMap.get(stageId).getOffsetZ();
	}

	public int getCampaignId() {
		return info.getPassCount();
	}

    /**
     * The campaign-wide limit is checked first, then the daily count of subCampaignId, which is
     * allowed its slot limit plus maxCount. A limit of 0 means no limit in both checks. For
     * example, sub = {7, 5} with maxCount 2 gives a limit of 7, so 7 used attempts return the
     * message.
     */
    public String checkSubCampaignLimit(int maxCount, int subCampaignId) {
		int[] main = getRemainingLimits();
		// 战役次数是上限的检查
		if (main[0] >= main[1] && main[1] != 0) {
			return "本战役通关次数已耗尽,请重置";
		}
		
		// 副本次数是否超过上限
       	int[] sub = this.getDailyLimits(subCampaignId);
    	int limitForThis = sub[1] + maxCount;
		if (sub[0] >= limitForThis && sub[1] != 0) {
			return "抱歉,副本通关次数已耗尽,请重置";
		}
		return null;
    }

	public void setRewardList(CampaignChapter chapter) {
		this.rewardList = chapter.getLevels();
	}

    /**
     * Counts the levels whose star count is positive; gives 0 while no progress list is set.
     */
    int countCompletedStages() {
    	int compNum = 0;
		if (rewardList != null) {
			for (CampaignLevel level: rewardList) {
				if (level.getStarCount() <= 0)
					continue;
				
				compNum++;
			}
		}
		return compNum;
    }

	/**
	 * 检查此关卡某难度下是否不能进入
	 * @param stageId 难度
	 * @param chapter 章节进度
	 */
	public boolean isStageLocked(int stageId, ChapterProgress chapter) {
		// Any warning locks the stage. A chapter of info kind one also locks it once its attempt
		// limit is reached.
		List<String> warnings = getWarnings(stageId);
		return !ListUtil.isEmpty(warnings) || (chapter.isInfoKindOne() && (isLimitReached(stageId)));
	}

	public int getId() {
		return campaignId;
	}

	/**
	 * 计算用户在本战役特定难度下所能获得的奖励
	 * @param stageId 难度
	 * @param level 玩家当前等级
	 */
	public Item2 getStageBattleRewards(int stageId, int level) {
		// A star count of 0 picks the wall health spoils group, and any positive count picks the
		// gate health group; both are filtered by level. Having any other-stage bonus adds the
		// append record for campaignId and level once. Each first-stage bonus then adds reward D
		// above one star, otherwise reward E.
		Item2 awards = new Item2();
		if (!stageMap.containsKey(stageId)) {
			return awards;
		}
		
		int stars = getStageStarCount(stageId);
		applyAwards(stars > 0? stageMap.get(stageId).getGateHealth(): 
			stageMap.get(stageId).getWallHealth(), level, awards);
		
	    if (!ListUtil.isEmpty(getOtherStageBonuses(stageId))) {
	    	HeroAttributes hrc = (HeroAttributes) CacheMgr.campaignSpoilsAppend.findRecord(campaignId, level);
			if (hrc != null) {
				awards.add(hrc.getIntellect(), hrc.getStamina(), hrc.getLuck());
			}
	    }
		
		List<CampaignBonus> bonuses = getFirstStageBonuses(stageId);
		if (!ListUtil.isEmpty(bonuses)) {
			for (CampaignBonus bonus: bonuses) {
				applyAwards(stars > 1?bonus.getRewardD():bonus.getRewardE(), level, awards);
			}
		}
		
		return awards;
	}

	/**
	 * Does nothing until a list exists. An incoming level replaces the stored level with the same
	 * level id and moves it to the end of the list. Incoming ids that are not already stored are
	 * dropped.
	 */
	public void mergeRewardList(CampaignChapter chapter) {
		if (rewardList == null || rewardList.isEmpty()) 
			return;
		
		for (CampaignLevel l : chapter.getLevels()) {
			int oldId = -1;
			for (int i = 0; i < rewardList.size(); i++) {
				if (l.getLevelId().intValue() == rewardList.get(i).getLevelId().intValue()) {
					oldId = i;
					break;
				}
			}
			if (oldId != -1) {
				rewardList.remove(oldId);
				rewardList.add(l);
			}
		}
	}

	/**
	 * difficultyId is matched against the level ids of the stored progress.
	 */
	public boolean hasClearedStage(int difficultyId) {
		if (rewardList != null) {
			for (CampaignLevel l : rewardList) {
				if (l.getLevelId().intValue() == difficultyId && l.getStarCount().intValue() > 0) {
					return true;
				}
			}
		}			
		return false;
	}

	public CampaignInfo getInfo() {
		return info;
	}

	/**
	 * 此方法返回当前开放时段的挑战次数限制
	 * @param stageId
	 * @return 第一个数表示用户已经挑战的次数, 第二个数表示用户最多能挑战的次数, 
	 * 		当第二个数为0时, 没有次数限制
	 */
	public int[] getDailyLimits(int stageId) {
        // Only stages with a time slot get limits; an empty window list gives {0, 0}. limits[1] is
        // the interval of the first window that holds the current second, from start time to
        // duration inclusive; it stays 0 outside all windows. limits[0] sums the reward counts of
        // this stage's levels whose reward window holds now and whose day is today's UTC+8 day.
        int[] limits = new int[2];
        if (getTimeSlotId(stageId) != 0) {
            List<CooldownInfo> cds = CacheMgr.timeConditionTable.findRecords(getTimeSlotId(stageId));
            if (cds.size() == 0) {
                return limits;
            }
            int secs = DateUtil.secondsSinceDayStart();
            for (CooldownInfo cd : cds) {
                if (cd.getStartTime() <= secs && secs <= cd.getDuration()) {
                    limits[1] = cd.getInterval();
                    break;
                }
            }
            if (rewardList != null) {
                int day = getCurrentDay();
                for (CampaignLevel lv: rewardList) {
                    if (lv.getReward().getStartTime().intValue() <= secs && secs <= lv.getReward().getEndTime().intValue()) {
                        if (day == lv.getReward().getDay().intValue()
                                && stageId == lv.getLevelId().intValue()) {
                            limits[0] += lv.getReward().getCount().intValue();
                        }
                    }
                }
            }
        }
        return limits;
	}

	int countDifficultyModes() {
		
		// Counts which of easy, normal and hard exist, from 0 to 3.
		int modes = 0;
		if (hasStage(CampaignMode.CAMPAIGN_MODE_EASY.getValue())) modes++;
		if (hasStage(CampaignMode.CAMPAIGN_MODE_NORMAL.getValue())) modes++;
		if (hasStage(CampaignMode.CAMPAIGN_MODE_HARD.getValue())) modes++;
		
		return modes;
	}

	/**
	 * @param stageId
	 * @return 第一个数表示用户已经挑战的次数, 第二个数表示用户最多能挑战的次数, 
	 * 		当第二个数为0时, 没有次数限制
	 */
	public int[] getAvailableLimits(int stageId) {
		// A campaign-wide max attempts takes priority. Without one, a time slot gives the daily
		// limits; with neither, the result is {0, 0}, meaning no limit.
		if (getInfo().getMaxAttempts() != 0)
			return getRemainingLimits();
		else if (getTimeSlotId(stageId) != 0)
			return getDailyLimits(stageId);
		else
			return new int[2];
	}

	public boolean hasStage(int stageId) {
		return stageMap.containsKey(stageId);
	}

	public boolean isLimitReached(int stageId) {
		int[] limits = getAvailableLimits(stageId);
		// True only when a limit exists and is reached. For example, {3, 3} is reached, while {3,
		// 0} never is.
		return limits[1] != 0 && limits[0] >= limits[1];
	}

	/**
	 * 此方法得到的是总的挑战次数限制与总的已挑战次数
	 * @return 第一个数表示用户已经挑战的次数, 第二个数表示用户最多能挑战的次数, 
	 * 		当第二个数为0时, 没有次数限制
	 */
	public int[] getRemainingLimits() {
        // Used attempts are the star counts summed over all stored levels, counted against the
        // info's max attempts.
        int[] limits = new int[2];
        limits[1] = getInfo().getMaxAttempts();
        if (rewardList == null) {
        	limits[0] = 0;
        	return limits;
        }
        for (CampaignLevel lv: rewardList) {
            limits[0] += lv.getStarCount().intValue();      
        }
        return limits;
	}

	/**
	 * The unlock message comes first, then the restriction message. The list is empty when the
	 * stage can be entered.
	 */
	public ArrayList<String> getWarnings(int stageId) {
		ArrayList<String> messages = new ArrayList<String>();
		addIfNotNull(getUnlockMessage(), messages);
		addIfNotNull(getRestrictionMessage(stageId), messages);
		return messages;
	}

	/**
	 * 获取此战役对应的难度的星级, 难度可能是简单, 一般或困难
	 */
	public int getStageStarCount(int stageId) {
		if (rewardList == null) {
			return 0;
		} else {
			// Uses the first level with this id; gives 0 when there is none.
			for (CampaignLevel l : rewardList) {
				if (l.getLevelId().intValue() == stageId) {
					return l.getStarCount();
				}
			}
		}
		
		return 0;
	}

	/**
	 * 此方法返回一个副本是否可以在此时此刻开启
	 */
	public boolean isEasyAvailable() {
		// Only the easy stage's time slot is checked. It is open when no slot is set, or when the
		// current second lies inside any window.
		int stageId = CampaignMode.CAMPAIGN_MODE_EASY.value;
		if (getTimeSlotId(stageId) != 0) {
            List<CooldownInfo> cds = CacheMgr.timeConditionTable.findRecords(getTimeSlotId(stageId));
            int secs = DateUtil.secondsSinceDayStart();
            for (CooldownInfo cd : cds) {
                if (cd.getStartTime() <= secs && secs <= cd.getDuration()) {
                	return true;
                }
            }
            return false;
		}
		else
			return true;
	}

	/**
	 * 此方法返回到下一个开放时段开始的倒计时(秒)
	 */
	public int getSecondsUntilReset() {
		// Returns the wait until the first window that starts later today. If none does, it wraps
		// to the first window's start tomorrow. For example, windows starting at 36000 and 72000
		// with now at 80000 give 36000 + 86400 − 80000 = 42400.
		int stageId = CampaignMode.CAMPAIGN_MODE_EASY.value;
		if (getTimeSlotId(stageId) == 0) {
			return 0;
		} else {
            List<CooldownInfo> cds = CacheMgr.timeConditionTable.findRecords(getTimeSlotId(stageId));
            if (cds.size() == 0) {
                return 0;
            }
            int secs = DateUtil.secondsSinceDayStart();
            for (CooldownInfo cd : cds) {
                if (cd.getStartTime() > secs) {
                	return cd.getStartTime() - secs;
                }
            }
            return cds.get(0).getStartTime() + 86400 - secs;
		}
	}

	public int getStageRewardCount(int stageId) {
		if (rewardList == null) {
			return 0;
		} else {
			for (CampaignLevel l : rewardList) {
				if (l.getLevelId().intValue() == stageId) {
					return l.getScore();
				}
			}
		}
		
		return 0;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only campaignId, matching equals.
		result = prime * result + campaignId;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Campaign other = (Campaign) obj;
		if (campaignId != other.campaignId)
			return false;
		return true;
	}

	/**
	 * 此方法返回到当前开放时段结束的倒计时(秒), 没有时段限制或已没有开放时段时返回0
	 */
	public int getSecondsUntilEnd() {
		int stageId = CampaignMode.CAMPAIGN_MODE_EASY.value;
		if (getTimeSlotId(stageId) == 0) {
			return 0;
		} else {
            List<CooldownInfo> cds = CacheMgr.timeConditionTable.findRecords(getTimeSlotId(stageId));
            if (cds.size() == 0) {
                return 0;
            }
            int secs = DateUtil.secondsSinceDayStart();
            // Returns the time left until the first window whose end (duration) is after now.
            for (CooldownInfo cd : cds) {
                if (cd.getDuration() > secs) {
                	return cd.getDuration() - secs;
                }
            }
            return 0;
		}
	}

	/**
	 * 返回此难度下的战斗奖励
	 * @param stageId 难度
	 */
	public Item2 getStageBattleInfo(int stageId) {
		Item2 awards = new Item2();
		BattleMap stage = stageMap.get(stageId);
		// The stage's min level selects the cost group; 0 or below gives empty awards.
		if (stage.getMinLevel() <= 0) {
			return awards;
		} else {
			for (CampaignDrop d : (List<CampaignDrop>) CacheMgr.campaignCost.findRecords(stage.getMinLevel())) {
				awards.add(d.getDropB(), d.getDropC(), d.getDropD());
			}
			return awards;
		}
	}

	public int getStageTimes(int stageId) {
		return stageMap.get(stageId).getMaxLevel();
	}

	public String getCampaignName() {
		return info.getDescriptionText();
	}

	/**
	 * 如果没有此关卡, 则返回integer最大值
	 * @param stageId
	 */
	public int getStageCooldown(int stageId) {
		// Integer.MAX_VALUE stands for a stage that does not exist.
		return stageMap.containsKey(stageId) ? stageMap.get(stageId).getScoutRange() : Integer.MAX_VALUE;
	}

	public String getCampaignTitle() {
		return info.getNameText();
	}

	public String getCampaignDescription() {
		return info.getTitleText();
	}

	public ArrayList<GarrisonUnit> getStageRewards(int stageId) {
		ArrayList<GarrisonUnit> rewardItems = new ArrayList<GarrisonUnit>();
		if (!stageMap.containsKey(stageId)) 
			return rewardItems;		
    	
    	addRewardItems(getFirstRewardCount(stageId), rewardItems);
		return rewardItems;
	}

	public ArrayList<GarrisonUnit> getSecondRewardItems(int stageId) {
		ArrayList<GarrisonUnit> rewardItems = new ArrayList<GarrisonUnit>();
		if (!stageMap.containsKey(stageId)) 
			return rewardItems;
		
        addRewardItems(getSecondRewardCount(stageId), rewardItems);
		return rewardItems;
	}

	public boolean isTitleVisible() {
		return info.isUnlocked();
	}

	public int getTotalRewardCount(int stageId) {
	    int totalRewardItems = 0;
	    // Only the second reward items are summed.
	    ArrayList<GarrisonUnit> rewardItems = getSecondRewardItems(stageId);
	        
	    for (GarrisonUnit unit: rewardItems) {
	        totalRewardItems += unit.getCount();
	    }
	    return totalRewardItems;
	}

	public void clearRewardList() {
		this.rewardList = null;
	}

	public ArrayList<CampaignBonus> getFirstStageBonuses(int stageId) {
		ArrayList<CampaignBonus> bonuses = new ArrayList<CampaignBonus>();
	    for (CampaignBonus ab: getStageBonuses(stageId)) {
	        // A requirement of exactly 10000 marks first-stage bonuses, and requirements below
	        // 10000 form the other list. A bonus above 10000 lands in neither list.
	        if (10000 == ab.getRequirement())
                bonuses.add(ab);
	    }
	    return bonuses;
	}

	public ArrayList<CampaignBonus> getOtherStageBonuses(int stageId) {
		ArrayList<CampaignBonus> bonuses = new ArrayList<CampaignBonus>();
	    for (CampaignBonus ab: getStageBonuses(stageId)) {
	        if (10000 > ab.getRequirement())
                bonuses.add(ab);
	    }
	    return bonuses;
	}

	public ArrayList<GarrisonUnit> getFirstBonusItems(int stageId) {
		ArrayList<GarrisonUnit> bonusItems = new ArrayList<GarrisonUnit>();
	    for (CampaignBonus ab: getFirstStageBonuses(stageId)) {
	    	// Each bonus contributes a unit of its reward B with the value 1.
	    	bonusItems.add(new GarrisonUnit(ab.getRewardB(), 1));
	    }
	    return bonusItems;
	}

	public ArrayList<GarrisonUnit> getOtherBonusItems(int stageId) {
		ArrayList<GarrisonUnit> bonusItems = new ArrayList<GarrisonUnit>();
	    for (CampaignBonus ab: getOtherStageBonuses(stageId)) {
	    	bonusItems.add(new GarrisonUnit(ab.getRewardB(), 1));
	    }
	    return bonusItems;
	}

	public Item2 getStageDrops(int stageId) {
		Item2 drops = new Item2();
		if (!stageMap.containsKey(stageId)) 
			return drops;
		
		BattleMap stage = stageMap.get(stageId);
		// Drops come from the cost table grouped under the stage's height; records whose dropB is
		// 0 are skipped.
		for (CampaignDrop drop: (List<CampaignDrop>) CacheMgr.campaignCost.findRecords(stage.getHeight())) {
			if (drop.getDropB() == 0) continue;
            drops.add(drop.getDropB(), drop.getDropC(), drop.getDropD());
		}
		return drops;
	}

	public int getStageLevel(int stageId) {
		if (!stageMap.containsKey(stageId)) 
			return 0;
		else
			return stageMap.get(stageId).getTimeLimit();
	}

	/**
	 * There is no first-reward info once the stars reach the stage's unit count.
	 */
	public CampaignStage getFirstRewardInfo(int stageId) {
		if (!stageMap.containsKey(stageId))
			return null;
		else if (getStageStarCount(stageId) >= stageMap.get(stageId).getUnitCount())
			return null;
		else
			return buildRewardInfo(getFirstRewardId(stageId));
	}

	public CampaignStage getSecondRewardInfo(int stageId) {
		if (!stageMap.containsKey(stageId))
			return null;
		else
			return buildRewardInfo(getSecondRewardId(stageId));
	}

	/**
	 * @param stageId
	 * @return 长度为2的数组, 第一个值为1表示此关卡已通关, 
	 * 第二个值为1表示存在此关卡
	 */
	public int[] getStageProgress(int stageId) {
		// state[1] is 1 when the stage exists. state[0] is 1 when some stored level with this id
		// has a positive star count.
		int[] state = new int[2];
		
		if (stageMap == null)
			return state;
		
		if(stageMap.containsKey(stageId)) {
			state[1] = 1;
		}
		if (!ListUtil.isEmpty(rewardList)) {
			for (CampaignLevel l: rewardList) {
		        if (l.getLevelId().intValue() == stageId) {
		        	if (l.getStarCount().intValue() > 0) {
		        		state[0] = 1;
		        	}
		        }
		    }			
		}
		
		return state;
	}

	public int getStageRank(int stageId) {
		if (!stageMap.containsKey(stageId))
			return 0;
		else
			return stageMap.get(stageId).getSpareCount();
	}

	public int getStageUnlockCount(int stageId) {
		if (!stageMap.containsKey(stageId)) 
			return 0;
		else
			return stageMap.get(stageId).getMoveCost();
	}
}
