package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.BattleCounter;
import com.branelia.kingdoms.BD.protocol.EntryListDetailMessage;
import com.branelia.kingdoms.BD.protocol.HonorScore;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of an honor ranking: the honor value of the entry and, when known, the user, the
 * user's guild and the reward of the place. The score message carries no user, guild or reward,
 * so those stay null and the row shows without them.
 */
public class HonorRankInfo {
	private long honorValue;
	private RecordWrapper user;
	private GoodsData guild;
	private Item reward;
	private BattleCounter killSummary;
	private ItemInfo2 serverInfo;
	private Notice2 playerInfo;
	private long cityInfo;

	/** One row per score entry, in message order. */
	public static List<HonorRankInfo> fromEntries(EntryListDetailMessage msg) {
		List<HonorRankInfo> list = new ArrayList<HonorRankInfo>();
		if (msg == null)
			return list;
		for (HonorScore s : msg.getEntries()) {
			HonorRankInfo info = new HonorRankInfo();
			info.honorValue = s.getHonorValue() == null ? 0 : s.getHonorValue();
			// a hero ranking's row names the hero's template (groupNo) and the hero's id (weeklyValue)
			if (s.getWeeklyValue() != null && s.getWeeklyValue() > 0) {
				try {
					info.serverInfo = (ItemInfo2) CacheMgr.propHeroTable.getEntry(s.getGroupNo());
					info.playerInfo = (Notice2) CacheMgr.heroQualityTable.getEntry(info.serverInfo.getQuality());
					info.cityInfo = s.getWeeklyValue();
				} catch (GameException e) {
					// not a hero's row
				}
			}
			list.add(info);
		}
		return list;
	}

	public long getHonorValue() {
		return honorValue;
	}

	public RecordWrapper getUser() {
		return user;
	}

	public GoodsData getGuild() {
		return guild;
	}

	public Item getReward() {
		return reward;
	}

	/** The guild's kills of the day, for the guild kill ranking. */
	public BattleCounter getKillSummary() {
		return killSummary;
	}

	/** The hero of a hero ranking row: its template and quality, and its id. */
	public ItemInfo2 getServerInfo() {
		return serverInfo;
	}

	public Notice2 getPlayerInfo() {
		return playerInfo;
	}

	public long getCityInfo() {
		return cityInfo;
	}
}
