/*
 * Holds one campaign chapter's configuration and the player's progress in it. The constructor
 * loads the chapter record, its reward rows and its clear tiers from CacheMgr tables, keeps only
 * the stages whose campaign id matches, and notes which difficulty modes have stages. Server data
 * comes in through applyProgress or applyProgressCopy, which replace a flag word, update each
 * stage's reward list and upsert bonus entries by level; resetProgress clears them. Queries then
 * work out completion counts, per-mode cleared state, bonus eligibility and reward, and display
 * texts that compare the record's start and end times with the GameContext clock.
 */
package com.branelia.kingdoms.BD.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.protocol.CampaignChapter;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.protocol.FourIntMessage;
import com.branelia.kingdoms.BD.protocol.HonorRankData;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;

public class ChapterProgress {

	/**
	 * Chapter record looked up by the constructor's id; its rank becomes chapterId, and its start
	 * and end times drive every time-window check.
	 */
	private RecordInfo info;
	
	/**
	 * Bit flags that applyProgress replaces as a whole and resetProgress zeroes; flag 1 is the one
	 * read by isCollected.
	 */
	private int progressFlags = 0;

	/**
	 * Set from the record's rank, not from the constructor argument; equals and hashCode use only
	 * this value.
	 */
	private int chapterId;
	
	/**
	 * Reward rows for the chapter, kept in table order and turned into a bundle by
	 * buildRewardList.
	 */
	private List<GuildRank> rewards;
	
	private ArrayList<Campaign> stages;
	
	/**
	 * Cached cleared state for easy; once it is true it is never recomputed, and resetProgress
	 * does not clear it.
	 */
	private boolean easyDone;
	
	private boolean hardDone;
	
	private boolean normalDone;
	
	/**
	 * Modes that have at least one stage, added once, in easy, normal, hard order.
	 */
	private ArrayList<CampaignMode> modes;
	
	/**
	 * Bonus entries matched by getLevel; the apply methods update matching entries in place and
	 * append new ones.
	 */
	private List<FourIntMessage> bonuses;
	
	/**
	 * Clear tiers matched by getRounds; null when the table lookup threw.
	 */
	private List<BattleStats> tiers;
	
	/**
	 * First mode added, so the lowest available difficulty in easy, normal, hard order; null when
	 * no stage has any mode.
	 */
	private CampaignMode firstMode;
	
	// whether the VIP level's extended capacity applies to this chapter; callers set it
	private boolean extended;
	
	public ChapterProgress(int chapterId, ArrayList<Campaign> stages) throws GameException {
		easyDone = false;
		hardDone = false;
		normalDone = false;
		modes = new ArrayList<CampaignMode>();
		bonuses = new ArrayList<FourIntMessage>();
		
		// The constructor argument, not the record's rank, is the key for the reward, stage and
		// tier lookups below.
		info = (RecordInfo) CacheMgr.propActTable.getEntry(Integer.valueOf(chapterId));
		this.chapterId = info.getRank();
		
		rewards = CacheMgr.actSpoilsTable.findRecords((long) chapterId);
		
		this.stages = new ArrayList<Campaign>();
		// Only stages whose campaign id equals the argument are kept, so the caller may pass a
		// wider stage list.
		for (Campaign itm : stages) {
			if (itm.getCampaignId() == chapterId) {
				this.stages.add(itm);
			}
		}
		
		// Must run after stages is filled, because mode detection filters that list.
		addAvailableModes();
		
		// A failing tier lookup leaves tiers null instead of stopping construction.
		try {
			tiers = CacheMgr.propActClearTable.findRecords(chapterId);
		} catch (Exception e) {
			tiers = null;
		}
	}
	
	/**
	 * True only when every stage has the same easy time-slot id as the first one; false for an
	 * empty list, in which case getCloseTimeText counts down to the chapter end time.
	 */
	private boolean isUniformAcrossStages() {
		if(!ListUtil.isEmpty(stages)) {
			int easyValue = CampaignMode.CAMPAIGN_MODE_EASY.value;
			int firstSlotId = stages.get(0).getTimeSlotId(easyValue);
			for(Campaign stage : stages) {
				if(stage.getTimeSlotId(easyValue) != firstSlotId) {
					return false;
				}
			}
			return true;
		}
		return false;
	}
	
	/**
	 * The first mode passed in becomes firstMode, so the order of calls decides it.
	 */
	private void addMode(CampaignMode mode) {
		if (firstMode == null) {
			firstMode = mode;
		}
		modes.add(mode);
	}
	
	/**
	 * Returns the rank of the bonus whose level matches, or 0; callers multiply it by 1000,
	 * reading it as seconds, for a same-day check.
	 */
	private int getBonusCount(int level) {
		if(!ListUtil.isEmpty(bonuses)) {
			for(FourIntMessage bonus : bonuses) {
				if(bonus.getLevel() == level) {
					return bonus.getRank();
				}
			}
			return 0;
		}
		return 0;
	}
	
	/**
	 * Checks easy, normal, then hard; for example, stages that offer only normal and hard give
	 * modes [NORMAL, HARD] and firstMode NORMAL.
	 */
	private void addAvailableModes() {
		ArrayList<Campaign> easyMode = filterStages(CampaignMode.CAMPAIGN_MODE_EASY.value);
		if (!ListUtil.isEmpty(easyMode)) {
			addMode(CampaignMode.CAMPAIGN_MODE_EASY);
		}
		ArrayList<Campaign> normalMode = filterStages(CampaignMode.CAMPAIGN_MODE_NORMAL.value);
		if (!ListUtil.isEmpty(normalMode)) {
			addMode(CampaignMode.CAMPAIGN_MODE_NORMAL);
		}
		ArrayList<Campaign> hardMode = filterStages(CampaignMode.CAMPAIGN_MODE_HARD.value);
		if (!ListUtil.isEmpty(hardMode)) {
			addMode(CampaignMode.CAMPAIGN_MODE_HARD);
		}
	}
	
	/**
	 * The outer loop runs only once: it drains the iterator and then returns. When includeInactive
	 * is false, only rewards whose isActive is true are added, each as score, level and count.
	 */
	public Item2 buildRewardList(boolean includeInactive) {
		Item2 bundle = new Item2();
		Iterator<GuildRank> iterator = rewards.iterator();
		while(true) {
			GuildRank reward;
			while(iterator.hasNext()) {
				reward = iterator.next();
				if(includeInactive) {
					bundle.add(reward.getScore(), reward.getLevel(), reward.getCount());
				} else if(reward.isActive()) {
					bundle.add(reward.getScore(), reward.getLevel(), reward.getCount());
				}
			}
			return bundle;
		}
	}
	
	/**
	 * Maps the three known modes to fixed labels and returns an empty string for any other mode.
	 */
	public String getModeName(CampaignMode mode) {
		String modeName = "";
		switch (mode) {
		case CAMPAIGN_MODE_EASY:
			modeName = "普通难度";
			break;
		case CAMPAIGN_MODE_NORMAL:
			modeName = "噩梦难度";
			break;
		case CAMPAIGN_MODE_HARD:
			modeName = "地狱难度";
			break;
		default:
			break;
		}
		return modeName;
	}
	
	/**
	 * Keeps, in their original order, the stages whose hasStage accepts the given difficulty
	 * value.
	 */
	public ArrayList<Campaign> filterStages(int level) {
		ArrayList<Campaign> list = new ArrayList<Campaign>();
		for (Campaign itm : stages) {
			if (itm.hasStage(level))
				list.add(itm);
		}
		return list;
	}
	
	/**
	 * Always overwrites progressFlags, but changes stage reward lists and bonuses only when data
	 * has ranks; a rank with no matching stage id is skipped.
	 */
	public void applyProgress(HonorRankData data) {
		progressFlags = data.getScore();
		
		if(data.hasRanks()) {
			for (CampaignChapter itm : data.getRanks()) {
				Campaign stage = findStage(itm.getVersion());
				if (stage != null) {
					stage.setRewardList(itm);
				}
			}
			
			if(!ListUtil.isEmpty(data.getEntries())) {
				// Upsert by level: a known entry gets its count, rank and score copied over, and
				// an unknown entry is appended as the same object.
				for(FourIntMessage entry : data.getEntries()) {
					FourIntMessage existing = findBonus(entry.getLevel());
					if(existing != null) {
						existing.setCount(entry.getCount());
						existing.setRank(entry.getRank());
						existing.setScore(entry.getScore());
					} else {
						bonuses.add(entry);
					}
				}
			}
		}
	}
	
	public boolean hasSingleMode() {
		return !ListUtil.isEmpty(modes) && modes.size() == 1;
	}
	
	public ArrayList<CampaignMode> getModes() {
		return modes;
	}
	
	/**
	 * Same flow as applyProgress, except that each stage merges the incoming reward list through
	 * mergeRewardList instead of replacing it.
	 */
	public void applyProgressCopy(HonorRankData data) {
		progressFlags = data.getScore();
		
		if(data.hasRanks()) {
			for (CampaignChapter itm : data.getRanks()) {
				Campaign stage = findStage(itm.getVersion());
				if (stage != null) {
					stage.mergeRewardList(itm);
				}
			}
			
			if(!ListUtil.isEmpty(data.getEntries())) {
				for(FourIntMessage entry : data.getEntries()) {
					FourIntMessage existing = findBonus(entry.getLevel());
					if(existing != null) {
						existing.setCount(entry.getCount());
						existing.setRank(entry.getRank());
						existing.setScore(entry.getScore());
					} else {
						bonuses.add(entry);
					}
				}
			}
		}
	}
	
	/**
	 * True when every stage that offers the level has cleared it; stages without the level are
	 * ignored, so with no such stage the result is true.
	 */
	public boolean isFullyCleared(int level) {
		for (Campaign itm : stages) {
			if (itm.hasStage(level) && !itm.hasClearedStage(level)) {
				return false;
			}
		}
		return true;
	}
	
	public boolean isModeCleared(CampaignMode mode) {
		boolean flag = false;
		switch (mode) {
		case CAMPAIGN_MODE_EASY:
			flag = isEasyDone();
			break;
		case CAMPAIGN_MODE_HARD:
			flag = isHardDone();
			break;
		case CAMPAIGN_MODE_NORMAL:
			flag = isNormalDone();
			break;
		default:
			break;
		}
		return flag;
	}
	
	/**
	 * Linear search by stage id; returns null when no stage matches.
	 */
	public Campaign findStage(int id) {
		for (Campaign itm : stages) {
			if (itm.getId() == id)
				return itm;
		}
		return null;
	}
	
	public CampaignMode getFirstMode() {
		return firstMode;
	}
	
	/**
	 * Zeroes progressFlags and clears each stage's reward list; the bonuses and the cached done
	 * flags keep their values.
	 */
	public void resetProgress(HonorRankData data) {
		progressFlags = 0;
		for (Campaign itm : stages) {
			itm.clearRewardList();
		}
	}
	
	public int getChapterId() {
		return chapterId;
	}
	
	public FourIntMessage findBonus(int level) {
		for(FourIntMessage bonus : bonuses) {
			if(bonus.getLevel() == level) {
				return bonus;
			}
		}
		return null;
	}
	
	/**
	 * Returns the score of the matching bonus, or 0 if there is none.
	 */
	public int getBonusExtra(int bonusId) {
		FourIntMessage bonus = findBonus(bonusId);
		return bonus == null ? 0 : bonus.getScore();
	}
	
	public RecordInfo getInfo() {
		return info;
	}
	
	/**
	 * Compares only chapterId, and a subclass instance never equals this class; hashCode agrees
	 * because it uses the same field.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean flag = true;
		if(this != obj) {
			if(obj == null) {
				flag = false;
			} else if(this.getClass() != obj.getClass()) {
				flag = false;
			} else {
				ChapterProgress other = (ChapterProgress)obj;
				if(this.chapterId != other.chapterId) {
					flag = false;
				}
			}
		}
		return flag;
	}
	
	/**
	 * Returns the count of the bonus whose level matches, or 0.
	 */
	public int getBonusAmount(int bonusId) {
		if(!ListUtil.isEmpty(bonuses)) {
			for(FourIntMessage bonus : bonuses) {
				if(bonus.getLevel() == bonusId) {
					return bonus.getCount();
				}
			}
			return 0;
		}
		return 0;
	}
	
	public boolean isCollected() {
		return TextUtil.hasFlag(progressFlags, 1);
	}
	
	public String getCollectedText() {
		return isCollected() ? "已获得" : "未获得";
	}
	
	/**
	 * False when there are no bonuses at all; otherwise true unless the entry's rank, read as
	 * seconds, falls on today.
	 */
	public boolean isBonusPending(int bonusId) {
		return !ListUtil.isEmpty(bonuses) && !DateUtil.isToday(getBonusCount(bonusId)*1000L);
	}
	
	//{已完成，总共}
	public int[] getTotals() {
		// Index 0 sums the completed stages and index 1 sums the difficulty modes across all
		// stages; for example, stages reporting 2 of 3 and 1 of 3 give {3, 6}.
		int[] totals = new int[2];
		for (Campaign itm : stages) {
			totals[0] += itm.countCompletedStages();
			totals[1] += itm.countDifficultyModes();
		}
		return totals;
	}
	
	//已经完成的，总的
	public int[] getTotalsForMode(int mode) {
		// Adds up each stage's {done, available} pair for the mode; an empty stage list gives {0,
		// 0}.
		int[] totals = new int[2];
		if(!ListUtil.isEmpty(stages)) {
			for(Campaign stage : stages) {
				//{已完成,可用总共}
				int[] progress = stage.getStageProgress(mode);
				totals[0] += progress[0];
				totals[1] += progress[1];
			}
			return totals;
		}
		return totals;
	}
	
	@Override
	public int hashCode() {
		return 31 + chapterId;
	}
	
	/**
	 * 获取该模式通过的小关数/总小关数
	 */
	public String getProgressText(int mode) {
		// Formats the pair as done/total; for example, {3, 6} becomes 3/6.
		int[] totals = getTotalsForMode(mode);
		return new StringBuilder(String.valueOf(totals[0])).append("/").append(totals[1]).toString();
	}
	
	/**
	 * With no stages the totals are {0, 0}, so this returns true.
	 */
	public boolean isAllComplete() {
		int[] totals = getTotals();
		return totals[0] >= totals[1];
	}
	
	public String getTotalText() {
		int[] totals = getTotals();
		int done = totals[0];
		int total = totals[1];
		return new StringBuilder(String.valueOf(done)).append("/").append(total).toString();
	}
	
	/**
	 * Claimable only when a tier exists for the id, the bonus is not pending, and its count has
	 * reached the tier's getLoss; for example, a count of 5 against a loss of 5 qualifies.
	 */
	public boolean canClaimBonus(int bonusId) {
		BattleStats tier = findTier(bonusId);
		return tier != null && !isBonusPending(bonusId) && getBonusAmount(bonusId) >= tier.getLoss();
	}
	
	/**
	 * Finds the tier whose getRounds equals the argument; returns null when none matches.
	 */
	public BattleStats findTier(int round) {
		if(!ListUtil.isEmpty(tiers)) {
			for(BattleStats tier : tiers) {
				if(tier.getRounds() == round) {
					return tier;
				}
			}
			return null;
		}
		return null;
	}
	
	/**
	 * True before the start time or after the end time; false when both times are null.
	 */
	public boolean isOutOfPeriod() {
		Date now = new Date(GameContext.currentTimeMillis());
		return getInfo().getStartTime() != null && getInfo().getStartTime().after(now) ? true : getInfo().getEndTime() != null && getInfo().getEndTime().before(now);
	}
	
	/**
	 * With a same-day stamp the reward grows with the count: attack 10, speed 5 and count 3 give
	 * 10 + 5 * 3 = 25. Otherwise it is the base attack alone, and 0 when there is no tier.
	 */
	public int getTierReward(int depth) {
		BattleStats tier = findTier(depth);
		if(null == tier) {
			return 0;
		}
		if(DateUtil.isToday(getBonusCount(depth) * 1000L)) {
			int attack = tier.getAttack();
			int amount = getBonusAmount(depth);
			return attack + tier.getSpeed() * amount;
		}
		return tier.getAttack();
	}
	
	/**
	 * True only while a start time exists and is still in the future.
	 */
	public boolean isTimedOpen() {
		Date now = new Date(GameContext.currentTimeMillis());
		return getInfo().getStartTime() != null && getInfo().getStartTime().after(now);
	}
	
	/**
	 * Empty unless the chapter has not started yet; in that case it is the time from now to the
	 * start, followed by an opening suffix.
	 */
	public String getTimeLeftText() {
		String text = "";
		if(isTimedOpen() && getInfo().getStartTime() != null) {
			Date now = new Date(GameContext.currentTimeMillis());
			text = new StringBuilder(String.valueOf(DateUtil.formatTimeDiff(now, getInfo().getStartTime()))).append("后开启").toString();
		}
		return text;
	}
	
	/**
	 * A stage qualifies when it offers the level and limits[0] reaches limits[1] plus the capacity
	 * from CityState; for example, limits {5, 3} with capacity 2 pass because 5 >= 5.
	 */
	public List<Campaign> getReadyStages(int level) {
		ArrayList<Campaign> list = new ArrayList<Campaign>();
		Iterator<Campaign> iterator = stages.iterator();
		while(iterator.hasNext()) {
			Campaign stage = iterator.next();
			if(stage.hasStage(level)) {
				int[] limits = stage.getAvailableLimits(level);
				if(limits[0] >= limits[1] + CityState.getCapacity(this)) {
					list.add(stage);
				}
			}
		}
		return list;
	}
	
	/**
	 * Needs a start time that has already passed; a null end time means no end, so the window
	 * stays open.
	 */
	public boolean isActiveWindow() {
		Date now = new Date(GameContext.currentTimeMillis());
		return getInfo().getStartTime() != null && getInfo().getStartTime().before(now) && (getInfo().getEndTime() == null || getInfo().getEndTime().after(now));
	}
	
	/**
	 * Empty unless the window is active and has an end time. When all stages share the easy slot,
	 * the first stage decides: if easy is available the text counts down to that stage's end,
	 * otherwise to its reset with an opening suffix. Without a shared slot, the countdown runs to
	 * the chapter end time.
	 */
	public String getCloseTimeText() {
		String text = "";
		if(!isActiveWindow() || getInfo().getEndTime() == null) {
			return text;
		}
		Date now = new Date(GameContext.currentTimeMillis());
		if(isUniformAcrossStages()) {
			Campaign first = stages.get(0);
			if(first.isEasyAvailable()) {
				int secondsUntilEnd = first.getSecondsUntilEnd();
				text = new StringBuilder(String.valueOf(DateUtil.formatSmartDuration(secondsUntilEnd))).append("后关闭").toString();
			} else {
				int secondsUntilReset = first.getSecondsUntilReset();
				text = new StringBuilder(String.valueOf(DateUtil.formatSmartDuration(secondsUntilReset))).append("后开启").toString();
			}
		} else {
			text = new StringBuilder(String.valueOf(DateUtil.formatTimeDiff(now, getInfo().getEndTime()))).append("后关闭").toString();
		}
		return text;
	}
	
	/**
	 * Caches only a true result, so an uncleared mode is scanned again on every call, while a
	 * cleared one returns at once.
	 */
	public boolean isEasyDone() {
		if(easyDone) {
			return true;
		}
		easyDone = isFullyCleared(CampaignMode.CAMPAIGN_MODE_EASY.getValue());
		return easyDone;
	}
	
	public boolean isHardDone() {
		if(hardDone) {
			return true;
		}
		hardDone = isFullyCleared(CampaignMode.CAMPAIGN_MODE_HARD.getValue());
		return hardDone;
	}
	
	public boolean isNormalDone() {
		if(normalDone) {
			return true;
		}
		normalDone = isFullyCleared(CampaignMode.CAMPAIGN_MODE_NORMAL.getValue());
		return normalDone;
	}
	
	/**
	 * These four checks compare the record's score or count with fixed values, and each returns
	 * false when info is null.
	 */
	public boolean isInfoKindOne() {
		return info != null && 1 == info.getScore();
	}
	
	public boolean isInfoKindThree() {
		return info != null && 3 == info.getScore();
	}
	
	public boolean isInfoTypeOne() {
		return info != null && 1 == info.getCount();
	}
	
	public boolean isInfoTypeTwo() {
		return info != null && 2 == info.getCount();
	}

	/**
	 * Sets flag 1 in progressFlags, which isCollected then reports.
	 */
	public void advanceProgressFlags() {
		this.progressFlags = (int) TextUtil.setFlag(progressFlags, 1);
	}
	
	// true if any available mode has been fully cleared
	public boolean hasClearedMode() {
		// Because && short-circuits, the done flags of modes that are not available are never
		// computed.
		return modes.contains(CampaignMode.CAMPAIGN_MODE_EASY) && isEasyDone()
				|| modes.contains(CampaignMode.CAMPAIGN_MODE_NORMAL) && isNormalDone()
				|| modes.contains(CampaignMode.CAMPAIGN_MODE_HARD) && isHardDone();
	}

	public boolean isExtended() {
		return extended;
	}

	public void setExtended(boolean extended) {
		this.extended = extended;
	}
	
}
