package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.CampaignResult;
import com.branelia.kingdoms.BD.protocol.GuildMemberPage;

import java.util.ArrayList;
import java.util.List;

/**
 * A guild quest under way: its id (also the id of its GuildQuest row), its status (2 when done)
 * and the conditions met so far.
 */
public class DonationData {
	private long id;
	private int status;
	private List<QuestCondition> conditions = new ArrayList<QuestCondition>();

	/**
	 * Id, status and conditions of one page; a condition that cannot be read throws.
	 */
	public static DonationData fromPage(GuildMemberPage page) throws GameException {
		DonationData d = new DonationData();
		d.id = page.getId();
		d.status = page.getTotal();
		if (page.hasResults()) {
			for (CampaignResult res : page.getResults())
				d.conditions.add(QuestCondition.fromResponse(res));
		}
		return d;
	}

	/** One per page, in message order; null gives an empty list. */
	public static List<DonationData> fromMessageList(List<GuildMemberPage> pages) throws GameException {
		List<DonationData> list = new ArrayList<DonationData>();
		if (pages != null)
			for (GuildMemberPage p : pages)
				list.add(fromPage(p));
		return list;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isDone() {
		return status == 2;
	}

	public List<QuestCondition> getConditions() {
		return conditions;
	}

	public void setConditions(List<QuestCondition> conditions) {
		this.conditions = conditions;
	}

	/** The mission id (type) of each condition, in condition order. */
	public List<Integer> getMissionIds() {
		List<Integer> ids = new ArrayList<Integer>();
		for (QuestCondition c : conditions)
			ids.add(c.getType());
		return ids;
	}

	/** The quest row of this id, null when the table does not know it. */
	public GuildQuest getQuest() {
		try {
			return (GuildQuest) CacheMgr.guildQuestTable.getEntry((int) id);
		} catch (GameException e) {
			return null;
		}
	}
}
