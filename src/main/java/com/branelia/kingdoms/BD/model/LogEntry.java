package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One battle or troop log of the player, as the server lists them; its id (the log's timestamp)
 * is the cursor for the next page. Attack logs are marked as such.
 */
public class LogEntry extends BattleLogEntry {
	private long id;
	private boolean attack;
	private CityInfo log;

	/** Troop logs: one entry per log, in list order. */
	public static List<LogEntry> convert(List<CityInfo> logs) {
		return convert(logs, false);
	}

	/** Battle logs, marked as attack logs or not; null gives an empty list. */
	public static List<LogEntry> convert(List<CityInfo> logs, boolean attack) {
		List<LogEntry> list = new ArrayList<LogEntry>();
		if (logs == null)
			return list;
		for (CityInfo c : logs) {
			LogEntry e = new LogEntry();
			e.log = c;
			e.id = c.getTimestamp() == null ? 0 : c.getTimestamp();
			e.timestamp = e.id;
			e.attack = attack;
			list.add(e);
		}
		return list;
	}

	public long getId() {
		return id;
	}
}
