/*
 * Represents one guild effect, built from a GuildDonateList message. The constructors fetch the
 * effect item and its level-up rows from CacheMgr, keyed by the base id or, when that is absent,
 * by the level. meetsRequirement checks the message's requirements against those rows, and
 * GuildDetail reads the base and level items to answer its skill queries. Equality and hash use
 * only the base id.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.GuildDonateList;
import com.branelia.kingdoms.BD.protocol.GuildStats;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 帮派的各种特殊效果加成
 * 
 * 
 */
public class GuildSkillLevel implements Serializable {

	/**
	 * 效果ID
	 */
	private int baseId;

	/**
	 * 附属等级 大于0 有效
	 */
	private int level;

	/**
	 * 效果基本信息
	 */
	private GuildDonateItem baseItem;

	/**
	 * 效果附属信息
	 */
	private GuildDonateItem levelItem;

	/**
	 * 效果升级信息
	 */
	private List<DonateLevelInfo> levelEntries;

	/**
	 * 效果附属升级信息
	 */
	private List<DonateLevelInfo> levelEntriesAlt;

	/**
	 * 解锁条件
	 */
	private List<GuildStats> requirements;

	/**
	 * Uses baseId as the cache key whatever its value, even 0 or negative, and leaves level and
	 * the alternate item and rows unset.
	 */
	public GuildSkillLevel(int baseId) throws GameException {
		super();
		this.baseId = baseId;
		this.baseItem = (GuildDonateItem) CacheMgr.guildEffectCache.getEntry(baseId);
		this.levelEntries = CacheMgr.guildEffectLevelupCache.findRecords(baseId);
	}

	public GuildSkillLevel(int baseId, int level) throws GameException {
		super();
		this.baseId = baseId;
		this.level = level;
		// A positive base id takes priority; otherwise a positive level is itself used as the
		// effect id for the alternate item and rows. When both are at most 0, no lookup happens
		// and both items stay null.
		if (baseId > 0) {
			this.baseItem = (GuildDonateItem) CacheMgr.guildEffectCache.getEntry(baseId);
			this.levelEntries = CacheMgr.guildEffectLevelupCache.findRecords(baseId);
		} else if (this.level > 0) {
			this.levelItem = (GuildDonateItem) CacheMgr.guildEffectCache.getEntry(this.level);
			this.levelEntriesAlt = CacheMgr.guildEffectLevelupCache.findRecords(this.level);
		}
	}

	public static GuildSkillLevel fromMessage(GuildDonateList msg) throws GameException {
		GuildSkillLevel guildSkillLevel = null;
		// Returns null for a null message or for one whose id and level are both at most 0, so
		// only messages naming some effect produce an object.
		if (msg != null && (msg.getId().intValue() > 0 || msg.getLevel().intValue() > 0)) {
			guildSkillLevel = new GuildSkillLevel(msg.getId().intValue(), msg.getLevel().intValue());
			guildSkillLevel.setRequirements(msg.getRequirements());
		}
		return guildSkillLevel;
	}

	public static List<GuildSkillLevel> fromMessageList(List<GuildDonateList> msgList) throws GameException {
		List<GuildSkillLevel> results = new ArrayList<GuildSkillLevel>();
		if (msgList == null || msgList.isEmpty()) {
			return results;
		}
		for (GuildDonateList m : msgList) {
			// Null results are skipped, so the result can be shorter than the input; the element
			// added comes from a second fromMessage call.
			if (fromMessage(m) != null) {
				results.add(fromMessage(m));
			}
		}
		return results;
	}

	public int getLevel() {
		return level;
	}

	public void setRequirements(List<GuildStats> requirements) {
		this.requirements = requirements;
	}

	/**
	 * 是否满足解锁要求
	 * 
	 * @param action
	 * @return
	 */
	public boolean meetsRequirement(int action) {
		// Uses the base level-up rows, or the alternate rows when those are empty. Only the first
		// requirement whose level equals action is checked, against the first row whose score
		// equals that level; it passes when the row cost is at most the requirement's points.
		// Example: a requirement of level 3 with 50 points and a row of score 3 costing 40 gives
		// true, and a cost of 60 gives false. No matching requirement or row gives false.
		List<DonateLevelInfo> levelTitles = this.levelEntries;
		if (ListUtil.isEmpty(this.levelEntries)) {
			levelTitles = this.levelEntriesAlt;
		}
		if (ListUtil.isEmpty(levelTitles)) {
			return false;
		}
		if (ListUtil.isEmpty(requirements)) {
			return false;
		}
		boolean res = false;
		for (GuildStats c : this.requirements) {
			if (c.getLevel().intValue() == action) {
				for (DonateLevelInfo level : levelTitles) {
					if (level.getScore() == c.getLevel().intValue()) {
						if (level.getCost() <= c.getPoints().intValue()) {
							res = true;
						} else {
							res = false;
						}
						break;
					}
				}
				break;
			}
		}
		return res;
	}

	public int getBaseId() {
		return baseId;
	}

	public List<GuildStats> getRequirements() {
		return requirements == null ? new ArrayList<GuildStats>() : requirements;
	}

	public GuildDonateItem getLevelItem() {
		return levelItem;
	}

	public GuildDonateItem getBaseItem() {
		return baseItem;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GuildSkillLevel other = (GuildSkillLevel) obj;
		// Only the base id is compared, so level-only effects, which all have base id 0, are equal
		// to each other.
		if (baseId != other.getBaseId())
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return baseId;
	}

	/**
	 * 基础加成值
	 * 
	 * @return
	 */
	public int getBaseValue() {
		// Gives 0 without a base item, which GuildDetail.getSkillsWithValue treats as having no
		// value.
		return this.baseItem != null ? this.baseItem.getValueA() : 0;
	}
	
	/**
	 * 基础
	 * 
	 * @return
	 */
	public int getBaseCount() {
		return this.baseItem != null ? this.baseItem.getCost() : 0;
	}

	/**
	 * 所有级别总数
	 * 
	 * @return
	 */
	public int getItemCount() {
		// Prefers the base item's count, then the level item's, and gives 0 when neither was
		// found.
		int itemCount = 0;
		if (this.baseItem != null) {
			itemCount = this.baseItem.getCount();
		} else if (this.levelItem != null) {
			itemCount = this.levelItem.getCount();
		}
		return itemCount;
	}
}
