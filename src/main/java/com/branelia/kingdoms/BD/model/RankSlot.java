/*
 * A BaseSlot of type 1 built from guild quest replies, where the pair's minimum becomes the rank
 * id and its maximum the score. It can be cleared, copied and compared by id.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.GuildQuestReply;
import com.branelia.kingdoms.BD.protocol.GuildQuestReplyItem;
import com.branelia.kingdoms.BD.protocol.IntPairMessage;
import java.util.ArrayList;
import java.util.List;

public class RankSlot extends BaseSlot {

	@Override
	public int getType() {
		return 1;
	}

	public static RankSlot fromMessage(GuildQuestReply msg) {
		RankSlot bean = new RankSlot();
		IntPairMessage m = msg.getInfo();
		bean.setRankId(m.getMinValue().intValue());
		bean.setScore(m.getMaxValue().intValue());
		return bean;
	}

	public static List<RankSlot> fromMessageList(List<GuildQuestReplyItem> msgList) {
		List<RankSlot> results = new ArrayList<RankSlot>();
		// A null list yields an empty result; each item's wrapped reply is converted in order.
		if (msgList != null) {
			for (GuildQuestReplyItem m : msgList) {
				results.add(fromMessage(m.getReply()));
			}
		}
		return results;
	}

	public void reset() {
		score = 0;
		rankId = 0;
		title = null;
		locked = false;
	}

	public RankSlot copy() {
		// Only these four fields are carried over; the title string reference is shared with the
		// original.
		RankSlot bean = new RankSlot();
		bean.setScore(score);
		bean.setRankId(rankId);
		bean.setTitle(title);
		bean.setLocked(locked);
		return bean;
	}

	@Override
	public boolean equals(Object obj) {
		// Two RankSlots are equal when getId returns the same value, whatever their other fields
		// hold. Null and objects of other classes are never equal.
		return obj instanceof RankSlot ? getId() == ((RankSlot) obj).getId() : false;
	}

}
