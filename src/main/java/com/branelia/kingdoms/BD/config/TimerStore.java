package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.protocol.UserInfo;

import java.util.HashMap;

/**
 * Battle results of this session, kept by their id (UserInfo.getUserId) so that a battle log can
 * be shown again without asking the server. A later result with the same id replaces the earlier.
 */
public class TimerStore {

	private final HashMap<Long, UserInfo> results = new HashMap<Long, UserInfo>();

	public synchronized void record(UserInfo info) {
		results.put(info.getUserId(), info);
	}

	/**
	 * Null when no result of this id was recorded.
	 */
	public synchronized UserInfo get(long id) {
		return results.get(id);
	}
}
