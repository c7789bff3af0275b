package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One battle or troop log of the player, as the server lists them; its id is the cursor for the
 * next page. Battle logs are marked as such; the player's own attacks read as attacks, the others
 * as attacks suffered. The message carries the id (timestamp), the time
 * (startTime, seconds), the kind (level: 1 a battle, 2 a troop movement), the attacker and the
 * lord (width, height), the attack or the way (population: 1 set out, 2 back), the outcome or the
 * soldiers (food), the fief (endTime) and the money, food and exploit taken (wood, stone, iron).
 * A battle's report is fetched with it (BATTLE_LOG_INFO), so that its row opens the battle.
 */
public class LogEntry extends BattleLogEntry {
	private long id;
	private boolean battle;
	private CityInfo log;

	/** Troop logs: one entry per log, in list order. */
	public static List<LogEntry> convert(List<CityInfo> logs) throws GameException {
		return convert(logs, false);
	}

	/** Battle logs (battle true) or troop logs; null gives an empty list. */
	public static List<LogEntry> convert(List<CityInfo> logs, boolean battle) throws GameException {
		List<LogEntry> list = new ArrayList<LogEntry>();
		if (logs == null)
			return list;
		for (CityInfo c : logs) {
			LogEntry e = new LogEntry();
			e.log = c;
			e.id = c.getTimestamp();
			e.timestamp = c.getStartTime();
			e.type = c.getLevel();
			e.battle = battle;
			e.descArgs = new long[0];
			if (e.type == 1) {
				boolean attack = c.getWidth() == CityState.player.getCityId();
				int other = attack ? c.getHeight() : c.getWidth();
				e.title = (attack ? "进攻 " : "遇袭 ") + name(other) + " (" + attackName(c.getPopulation()) + ")";
				boolean won = c.getFood() == 1;
				StringBuilder desc = new StringBuilder(attack ? (won ? "进攻胜利" : "进攻失败") : (won ? "防守失败" : "防守成功"));
				if (c.getWood() > 0 || c.getStone() > 0)
					desc.append(",掠夺金币").append(c.getWood()).append(" 粮食").append(c.getStone());
				if (c.getIron() > 0)
					desc.append(",功勋").append(c.getIron());
				e.descTemplate = desc.toString();
				e.setUserInfo(GameServerApi.getInstance().requestBattleLogInfo(e.id).getDetail());
			} else {
				e.title = (c.getPopulation() == 1 ? "部队出发 " : "部队返回 ") + name(c.getHeight());
				e.descTemplate = "兵力" + c.getFood();
			}
			list.add(e);
		}
		return list;
	}

	private static String name(int cityId) throws GameException {
		return CacheMgr.userCache.findUser(cityId).getTitle();
	}

	/** The attack's name as the dispatch page words it. */
	private static String attackName(int type) {
		switch (type) {
		case 2:
			return "掠夺";
		case 4:
			return "单挑";
		case 5:
			return "屠城";
		default:
			return "占领";
		}
	}

	public long getId() {
		return id;
	}
}
