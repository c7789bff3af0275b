/*
 * Turns one guild donation log message into a row and renders that row as one line of text.
 * fromMessage copies the message fields but leaves member unset, so setMember must be called
 * before describe for the effect, quest or voice events, since each of those reads the member's
 * title. describe chooses its lookup tables by event type: effect rows read the guild effect and
 * effect level-up caches, quest rows read the quest and quest-donation tables, and voice rows read
 * the donate config.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.GuildDonateLogEventType;

/**
 * 帮派捐献日志的每一行
 * 
 */
public class GuildDonateLog {

	/**
	 * 日志ID
	 */
	private long logId;

	/**
	 * 参与捐献的人数
	 */
	private int donateCount;

	/**
	 * 成员数目
	 */
	private int memberCount;

	/**
	 * 发生的事件类型
	 */
	private GuildDonateLogEventType event;

	/**
	 * 成员信息
	 */
	private RecordWrapper member;

	/**
	 * Set from the message level; describe passes it to DateUtil.formatTimeAgo as the age of the
	 * entry.
	 */
	private int level;

	/**
	 * 道具ID
	 */
	private int itemId;

	/**
	 * 道具附属ID
	 */
	private int subId;

	public RecordWrapper getMember() {
		return member;
	}

	public void setDonateCount(int donateCount) {
		this.donateCount = donateCount;
	}

	public void setLogId(long logId) {
		this.logId = logId;
	}

	public void setMember(RecordWrapper member) {
		this.member = member;
	}

	public void setEvent(GuildDonateLogEventType event) {
		this.event = event;
	}

	public long getLogId() {
		return logId;
	}

	/**
	 * Fields are not mapped by name: time becomes logId, sourceId becomes donateCount, amount
	 * becomes memberCount, count becomes itemId and total becomes subId.
	 */
	public static GuildDonateLog fromMessage(com.branelia.kingdoms.BD.protocol.GuildDonateLog msg) throws GameException {
		GuildDonateLog log = new GuildDonateLog();
		log.setLogId(msg.getTime().longValue());
		log.setDonateCount(msg.getSourceId().intValue());
		log.setMemberCount(msg.getAmount().intValue());
		log.setEvent(msg.getEventType());
		log.setLevel(msg.getLevel().intValue());

		log.setItemId(msg.getCount().intValue());
		log.setSubId(msg.getTotal().intValue());

		return log;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public GuildDonateLogEventType getEvent() {
		return event;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public int getItemId() {
		return itemId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	public String describe() {
		StringBuilder builder = new StringBuilder();
		// Every event except voice starts with this time prefix. An unknown event or a failed
		// lookup therefore yields only the prefix.
		builder.append(DateUtil.formatTimeAgo(this.level)).append("前，");
		if (this.event == GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_EFFECT) {
			try {
				GuildDonateItem item = (GuildDonateItem) CacheMgr.guildEffectCache.getEntry(this.itemId);
				if (item != null) {
					String itemTitle = "";
					int cost = 0;
					// When there is no level-up row for this item and sub id, the line is still
					// written, with a cost of 0 and an empty title.
					DonateLevelInfo info = (DonateLevelInfo) CacheMgr.guildEffectLevelupCache.findRecord(this.itemId, this.subId);
					if (info != null) {
						itemTitle = info.getTitle();
						cost = info.getLimit();
					}
					builder.append(TextUtil.colorText(this.member.getEscapedTitle(), R.color.k7_color10)).append("为" + item.getTitle() + "捐献了")
							.append(TextUtil.colorText(cost + "", R.color.k7_color4)).append(itemTitle);
				}
			} catch (GameException e) {
				// The exception is only printed, and the prefix written so far is still returned.
				e.printStackTrace();
			}
		} else if (this.event == GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_QUEST) {
			try {
				GuildQuest quest = (GuildQuest) CacheMgr.guildQuestTable.getEntry(this.itemId);
				if (quest != null) {
					// Text is appended only when both the quest and its donation row are found.
					DonationMission m = (DonationMission) CacheMgr.guildQuestDonateTable.findRecord(this.itemId, this.subId);
					if (m != null) {
						String itemTitle = m.getName();
						int cost = m.getDonateAmount();
						builder.append(TextUtil.colorText(this.member.getEscapedTitle(), R.color.k7_color10)).append("为" + quest.getName() + "捐献了")
								.append(TextUtil.colorText(cost + "", R.color.k7_color4)).append(itemTitle);
					}
				}
			} catch (GameException e) {
				e.printStackTrace();
			}
		} else if (this.event == GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_VOICE) {
			int cost = 0;
			// subId selects the amount: 1 gives the first donate amount, 2 gives the second, and
			// any other value leaves cost at 0.
			if (this.subId == 1) {
				cost = CacheMgr.donateConfig.getFirstDonateAmount();
			} else if (this.subId == 2) {
				cost = CacheMgr.donateConfig.getSecondDonateAmount();
			}
			// This returns directly, so the voice line has no time prefix or color markup, unlike
			// the other two events.
			return "族员" + member.getEscapedTitle() + "(" + memberCount + ")慷慨解囊,捐献了" + cost + "元宝";
		}
		return builder.toString();
	}

}
