/*
 * Decodes an ArenaRankInfo reply and copies its fields into getters under different names: rank
 * becomes level, score becomes exp, and the start and end times become cost and time. Slot becomes
 * count, bonus becomes total, and the item list becomes heroes.
 */
package com.branelia.kingdoms.BD.battle;

import java.util.ArrayList;
import java.util.List;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.protocol.ArenaRankInfo;
import com.branelia.kingdoms.BD.protocol.CampaignProgress;

public class UnitStatsResponse extends BaseResponse {
	private int level;
	private int exp;
	private long cost;
	private long time;
	private int count;
	private List<CampaignProgress> heroes;
	private long total;

	public int getLevel() {
		return level;
	}

	@Override
	protected void parseResponse(byte[] bodyBuffer, int bodyLen) throws Exception {
		ArenaRankInfo msg = new ArenaRankInfo();
		ProtobufIOUtil.mergeFrom(bodyBuffer, msg, msg);

		level = msg.getRank();
		exp = msg.getScore();
		cost = msg.getStartTime();
		time = msg.getEndTime();
		count = msg.getSlot();

		// A new list is created on each parse, so getHeroes returns an empty list rather than null
		// when the reply has no items, and it never holds entries from an earlier parse.
		heroes = new ArrayList<CampaignProgress>();
		if (msg.hasItems()) {
			heroes.addAll(msg.getItems());
		}

		total = msg.getBonus();
	}

	public int getExp() {
		return exp;
	}

	public long getCost() {
		return cost;
	}

	public long getTime() {
		return time;
	}

	public int getCount() {
		return count;
	}

	public List<CampaignProgress> getHeroes() {
		return heroes;
	}

	public long getTotal() {
		return total;
	}

}
