/*
 * Holds a guild's state. fromMessage fills it from a GuildDonateReply, looking up the guild type
 * and turning spell and effect lists into GuildSkillLevel and DonationData objects. Later calls
 * change it in place: members through getOrCreateMember and removeMember, donation events through
 * updateEvent, addEvents and removeEvent, and the two recent-donation counts through updateCount.
 * Skill queries scan the skills list and read each entry's base or level item. The events list
 * object itself is the lock used whenever events change.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.CampaignResult;
import com.branelia.kingdoms.BD.protocol.GuildDonateReply;
import com.branelia.kingdoms.BD.protocol.GuildMemberPage;
import com.branelia.kingdoms.BD.protocol.GuildPageRequest;
import com.branelia.kingdoms.BD.protocol.PlayerDetail;
import java.util.ArrayList;
import java.util.List;

/**
 * 帮派详细信息
 */
public class GuildDetail extends GoodsData {
	/** 帮派名称 */
	private String guildName;
	/** 成员信息 */
	private List<GuildPageRequest> members;
	/** 加成效果 */
	private List<GuildSkillLevel> skills;
	private List<DonationData> events;
	/** 最近捐献数目 */
	private List<Integer> counts;
	/** 领地等级 */
	private int level2;
	private int leader;
	private int memberCount;
	private int createTime;
	private int image;
	/** Voice donation: when the voice ends (seconds); the amounts per tier are the counts. */
	private long voiceEndTime;
	private long targetId;
	/** 帮派类型 (guild_type row of the type id) */
	private NameInfo typeInfo;

	/**
	 * Maps PlayerDetail fields by position rather than by name: rank becomes the id, power the
	 * leader, gold the member count, food amount the create time, wood amount the type id, VIP
	 * level the image and total the second level. A null reply gives null, and a GameException
	 * from the list converters propagates.
	 */
	public static GuildDetail fromMessage(GuildDonateReply msg) throws GameException {
		if (msg == null) {
			return null;
		}
		GuildDetail info = new GuildDetail();
		PlayerDetail me = msg.getInfo();
		info.setId(me.getRank().intValue());
		info.setName(me.getName());
		info.setLeader(me.getPower().intValue());
		info.setLevel(me.getLevel().intValue());
		info.setMemberCount(me.getGold().intValue());
		info.setCreateTime(me.getFoodAmount().intValue());
		info.setName2(me.getTitle());
		info.setGuildName(me.getMessage());

		info.setTypeId(me.getWoodAmount().intValue());
		// The wood amount is read again as the guildTypeCache key, and the entry is cast to
		// NameInfo.
		info.setTypeInfo((NameInfo) CacheMgr.guildTypeCache.getEntry(me.getWoodAmount().intValue()));
		info.setImage(me.getVipLevel().intValue());
		info.setOptions(me.getItems());
		info.setEnabled(me.getEnabled());
		info.setSkills(GuildSkillLevel.fromMessageList(me.getSpells()));
		info.setEvents(DonationData.fromMessageList(me.getEffects()));
		info.setCounts(me.getScores());
		info.setLevel2(me.getTotal());

		return info;
	}

	public NameInfo getTypeInfo() {
		return typeInfo;
	}

	public void setTypeInfo(NameInfo typeInfo) {
		this.typeInfo = typeInfo;
	}

	private void setCounts(List<Integer> counts) {
		this.counts = counts;
	}

	/**
	 * Slot 0 of counts belongs to item 1 and slot 1 to item 2; the list is created or padded with
	 * 0 as needed. Example: an empty list with updateCount(2, 30) becomes [0, 30], and then
	 * updateCount(1, 5) makes it [5, 30]. Any other itemId leaves the list unchanged.
	 */
	public void updateCount(int itemId, int cost) {
		if (itemId == 1) {
			if (counts == null) {
				counts = new ArrayList<Integer>();
				counts.add(cost);
			} else if (counts.size() == 0) {
				counts.add(cost);
			} else {
				counts.set(0, cost);
			}
		} else if (itemId == 2) {
			if (counts == null) {
				counts = new ArrayList<Integer>();
				counts.add(0);
				counts.add(cost);
			} else if (counts.size() == 0) {
				counts.add(0);
				counts.add(cost);
			} else if (counts.size() == 1) {
				counts.add(cost);
			} else {
				counts.set(1, cost);
			}
		}
	}

	/**
	 * The lock is whatever list events holds right now, so events must be non-null. If setEvents
	 * swaps the list, later callers lock on a different object.
	 */
	public void removeEvent(DonationData e) {
		synchronized (events) {
			events.remove(e);
		}
	}

	/**
	 * Only the first event whose id equals the member id is changed. Its status becomes the member
	 * total, and its conditions are rebuilt from the member's results. If a result fails to
	 * convert, the trace is printed and the conditions converted before the failure are still
	 * stored.
	 */
	public void updateEvent(GuildMemberPage member) {
		synchronized (events) {
			for (DonationData r : events) {
				if (r.getId() != member.getId().intValue()) {
					continue;
				}
				r.setId((long) member.getId().intValue());
				r.setStatus(member.getTotal().intValue());

				List<QuestCondition> questList = new ArrayList<QuestCondition>();
				try {
					if (member.hasResults()) {
						for (CampaignResult res : member.getResults()) {
							questList.add(QuestCondition.fromResponse(res));
						}
					}
				} catch (GameException e) {
					e.printStackTrace();
				}
				r.setConditions(questList);
				break;
			}
		}
	}

	public void setOptions(List<GuildPageRequest> options) {
		this.members = options;
	}

	public void setLeader(int leader) {
		this.leader = leader;
	}

	public int getLeader() {
		return leader;
	}

	/** Whether the member is the guild's leader (族长). */
	@Override
	public boolean isOpen(int memberId) {
		return memberId == leader;
	}

	/** Whether the guild has a battle target set (a target id other than 0). */
	public boolean hasTarget() {
		return targetId != 0;
	}

	/** Id of the guild's battle target (a map position); 0 when it has none. */
	public long getTargetId() {
		return targetId;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setCreateTime(int createTime) {
		this.createTime = createTime;
	}

	public void setImage(int image) {
		this.image = image;
	}

	/** What was donated to voice tiers 1 and 2: the recent donation counts. */
	public List<Integer> getVoiceDonateAmounts() {
		// When counts is null this returns a new empty list that is not stored, so adding to it
		// does not change the guild.
		return getCounts();
	}

	/** Sets what was donated to voice tier 1 or 2. */
	public void setVoiceDonateAmount(int tier, int amount) {
		// Only tiers 1 and 2 change anything; other tiers are ignored by updateCount.
		updateCount(tier, amount);
	}

	public long getVoiceEndTime() {
		return voiceEndTime;
	}

	public void setVoiceEndTime(long voiceEndTime) {
		this.voiceEndTime = voiceEndTime;
	}

	public List<GuildSkillLevel> getSkillLevels() {
		return skills;
	}

	public void setSkills(List<GuildSkillLevel> skills) {
		this.skills = skills;
	}

	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	public void setEvents(List<DonationData> events) {
		this.events = events;
	}

	/**
	 * Appends under the same list lock as removeEvent and updateEvent; the events field must
	 * already hold a list.
	 */
	public void addEvents(List<DonationData> events) {
		synchronized (this.events) {
			this.events.addAll(events);
		}
	}

	public void setLevel2(int level2) {
		this.level2 = level2;
	}

	/**
	 * 查询指定道具ID的所有帮派效果
	 * 
	 * @param itemId
	 * @return
	 */
	public List<GuildSkillLevel> findSkillsByItem(int itemId) {
		// Matches itemId against each skill's base item count, then its level item count. The
		// continue stops a skill from being added twice when both match. Unlike the guarded
		// methods below, this one requires skills to be non-null.
		List<GuildSkillLevel> result = new ArrayList<GuildSkillLevel>();
		for (GuildSkillLevel skill : this.skills) {
			if (skill.getBaseItem() != null && itemId == skill.getBaseItem().getCount()) {
				result.add(skill);
				continue;
			}
			if (skill.getLevelItem() != null && itemId == skill.getLevelItem().getCount()) {
				result.add(skill);
				continue;
			}
		}
		return result;
	}

	/**
	 * 当前加成数值
	 * 
	 * @param skillId
	 * @return
	 */
	public int getSkillValue(int skillId) {
		// Only the first skill from findSkillsByItem is used. A base id of 0 gives 0, and level 0
		// gives getBaseCount. Any other level gives the base item's cost read directly, or 0 when
		// there is no base item. Example: a match with base id 7, level 0 and base cost 15 returns
		// 15.
		int skillValue = 0;
		if (!ListUtil.isEmpty(this.skills)) {
			List<GuildSkillLevel> entryList = findSkillsByItem(skillId);
			if (!ListUtil.isEmpty(entryList)) {
				GuildSkillLevel selectedEntry = entryList.get(0);
				if (selectedEntry == null) {
					skillValue = 0;
				} else if (selectedEntry.getBaseId() == 0) {
					skillValue = 0;
				} else if (selectedEntry.getLevel() == 0) {
					skillValue = selectedEntry.getBaseCount();
				} else {
					GuildDonateItem levelItem = selectedEntry.getBaseItem();
					if (levelItem != null) {
						skillValue = levelItem.getCost();
					}
				}
			}
		}
		return skillValue;
	}

	/**
	 * 下一个级别
	 * 
	 * @param skillId
	 * @return
	 */
	public int getNextLevel(int skillId) {
		// Matches skillId against each entry's item count and answers for the first match only. An
		// entry with no base id but a nonzero level gives 1; otherwise the result is the base cost
		// plus one, so a cost of 4 gives 5. No match, or no skills, also gives 1.
		if (!ListUtil.isEmpty(this.skills)) {
			for (GuildSkillLevel entry : this.skills) {
				if (skillId != entry.getItemCount()) {
					continue;
				}
				if (entry.getBaseId() == 0 && entry.getLevel() != 0) {
					return 1;
				} else {
					return entry.getBaseCount() + 1;
				}
			}
		}
		return 1;
	}

	/**
	 * 查询指定等级的帮派效果
	 * 
	 * @param level
	 * @return
	 */
	public GuildSkillLevel findSkillByLevel(int level) {
		// Returns the first skill whose level equals the argument, or null when none matches or
		// the list is null or empty.
		if (!ListUtil.isEmpty(this.skills)) {
			for (GuildSkillLevel f : this.skills) {
				if (level == f.getLevel()) {
					return f;
				}
			}
		}
		return null;
	}

	public String getGuildName() {
		// A null name reads as an empty string.
		return guildName == null ? "" : guildName;
	}

	/**
	 * 查询指定ID的帮派效果
	 * 
	 * @param id
	 * @return
	 */
	public GuildSkillLevel findSkillById(int id) {
		// Same first-match search, but on the base id. Level-only skills all have base id 0, so an
		// id of 0 returns the first of them.
		if (!ListUtil.isEmpty(this.skills)) {
			for (GuildSkillLevel f : this.skills) {
				if (id == f.getBaseId()) {
					return f;
				}
			}
		}
		return null;
	}

	public List<GuildPageRequest> getMembers() {
		// A null members field yields a fresh empty list that is not stored, so edits made through
		// the returned list are lost until members is set.
		return members == null ? new ArrayList<GuildPageRequest>() : members;
	}

	public List<Integer> getCounts() {
		return counts == null ? new ArrayList<Integer>() : counts;
	}

	public List<DonationData> getEventsByType(int type) {
		List<DonationData> results = new ArrayList<DonationData>();
		// Type 0 selects every event. Any other type keeps only events whose quest type equals it,
		// so each event must have a quest. The events field must be non-null.
		for (DonationData e : this.events) {
			if (type == 0) {
				results.add(e);
				continue;
			} else if (type == 0 || type != e.getQuest().getType()) {
				continue;
			}
			results.add(e);
		}
		return results;
	}

	public int getLevel2() {
		return level2;
	}

	/**
	 * 是否还有相关事件
	 * 
	 * @param typeId
	 * @return
	 */
	public boolean hasEvents(int typeId) {
		return getEventsByType(typeId).size() > 0;
	}

	/**
	 * 已经开启的加成效果
	 * 
	 * @return
	 */
	public List<GuildSkillLevel> getSkillsWithValue() {
		// Keeps skills whose base item valueA is positive. With no skills it returns null rather
		// than an empty list, so callers must check for null.
		if (!ListUtil.isEmpty(this.skills)) {
			List<GuildSkillLevel> effectList = new ArrayList<GuildSkillLevel>();
			for (GuildSkillLevel entry : this.skills) {
				if (entry.getBaseValue() > 0) {
					effectList.add(entry);
				}
			}
			return effectList;
		}
		return null;
	}

	public boolean hasMemberFlag(int flag) {
		// True only when a member with this id also has state 1; reading through getMembers avoids
		// failing on a null list.
		for (GuildPageRequest request : this.getMembers()) {
			if (flag == request.getId().intValue() && request.getState().intValue() == 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 删除指定ID的条目
	 * 
	 * @param id
	 */
	public void removeMember(int id) {
		GuildPageRequest options = null;
		// Removes only the first member with this id. When members is null, getMembers gives a
		// detached empty list and nothing happens.
		for (GuildPageRequest item : this.getMembers()) {
			if (id == item.getId().intValue()) {
				options = item;
				break;
			}
		}
		if (null != options) {
			this.getMembers().remove(options);
		}
	}

	/**
	 * 获取或创建指定ID的条目
	 * 
	 * @param id
	 */
	public GuildPageRequest getOrCreateMember(int id) {
		GuildPageRequest options = null;
		// An existing member gets state 1 again. A new member is created with state 1 and appended
		// to the members field itself, which is created here if null, because appending to the
		// list from getMembers could be lost.
		for (GuildPageRequest item : this.getMembers()) {
			if (id == item.getId().intValue()) {
				options = item;
				options.setState(1);
				break;
			}
		}
		if (null == options) {
			options = new GuildPageRequest();
			options.setId(id);
			options.setState(1);
			if (members == null) {
				members = new ArrayList<GuildPageRequest>();
			}
			members.add(options);
		}
		return options;
	}
}
