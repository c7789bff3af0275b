/*
 * Loads a guild's log from the server in pages and fills in actor and target names from the user
 * cache before the rows reach the adapter. setGuildId stores the guild and then opens and reloads
 * the page. Each loadData passes the timestamp of the last accumulated entry as the cursor and
 * appends the new entries to logs. Whether more pages exist depends on whether a full page came
 * back.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.battle.StaticDataResponse;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.GuildLogEntry;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.GuildDataType;
import com.branelia.kingdoms.BD.protocol.GuildLogEventType;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildLogAdapter2;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

import java.util.ArrayList;
import java.util.List;

public class GuildLogPage extends PagedListFragment{
	private int guildId;
	/**
	 * Holds every entry fetched so far, in server order; lastLogId and the short-page total both
	 * read it.
	 */
	private List<GuildLogEntry> logs = new ArrayList<GuildLogEntry>();

	/**
	 * Returns the cursor for the next request: 0 when nothing is held yet, otherwise the timestamp
	 * of the last held entry.
	 */
	private long lastLogId(List<GuildLogEntry> logs) {
		if (logs == null || logs.isEmpty()) {
			return 0;
		} else {
			return logs.get(logs.size() - 1).getTimestamp();
		}
	}
					
	/**
	 * Requests up to one page of entries of the given type for guildId after cursor eid, with the
	 * last argument fixed at 0. Names are set on the returned objects in place, and the same list
	 * is returned.
	 */
	private List<GuildLogEntry> fetchLogs(PagedList page, long eid, GuildDataType type) throws GameException {
		StaticDataResponse sdp = GameServerApi.getInstance().requestTroopMove(
				type, guildId, eid,
				page.getPageSize(), 0);
		
		// 获取用户名
		resolveLogNames(sdp.getDataList());

		return sdp.getDataList();
		
	}

	/**
	 * Collects distinct user ids in one pass, loads them with a single cache call, then sets the
	 * names. Level-up, quest-finish and effect-level-up events add no target id and get no target
	 * name, so those rows carry only an actor name.
	 */
	private void resolveLogNames(List<GuildLogEntry> entrys)
			throws GameException {
		List<Integer> ids = new ArrayList<Integer>();
		for (GuildLogEntry entry : entrys) {
			if (!ids.contains(entry.getActorId()))
				ids.add(entry.getActorId());
			if (!ids.contains(entry.getTargetId())
					&& !ids.contains(entry.getTargetId())
					&& entry.getEventType() != GuildLogEventType.GUILD_LOG_EVENT_LEVELUP
					&& entry.getEventType() != GuildLogEventType.GUILD_LOG_EVENT_QUEST_FINISH
					&& entry.getEventType() != GuildLogEventType.GUILD_LOG_EVENT_EFFECT_LEVELUP) {
				ids.add(entry.getTargetId());
			}
		}

		// This raw list is searched by findUser once for each actor and target lookup.
		List users = CacheMgr.userCache.loadUsers(ids);
		for (GuildLogEntry entry : entrys) {
			entry.setActorName(CacheMgr.findUser(entry.getActorId(), users));
			if (entry.getEventType() != GuildLogEventType.GUILD_LOG_EVENT_LEVELUP
					&& entry.getEventType() != GuildLogEventType.GUILD_LOG_EVENT_QUEST_FINISH
					&& entry.getEventType() != GuildLogEventType.GUILD_LOG_EVENT_EFFECT_LEVELUP) {
				entry.setTargetName(CacheMgr.findUser(entry.getTargetId(),
						users));
			}
		}
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return adapter;
	}

	/**
	 * The id must be set here before the reload, because fetchLogs reads it.
	 */
	public void setGuildId(int guildId) {
		this.guildId = guildId;
		open();
		reload();
	}
	@Override
	public void loadData(PagedList page) throws GameException {
		List<GuildLogEntry> list = fetchLogs(page, lastLogId(logs), GuildDataType.STATIC_GUILD_DATA_TYPE_GUILD_LOG);
		if (list != null) {
			logs.addAll(list);
		}
		// A full page means more may follow, so the total is unbounded. A short page fixes the
		// total at everything accumulated: for example, 20 earlier entries plus 7 now gives 27.
		if(list.size()>=page.getPageSize()){
			page.setTotal(Integer.MAX_VALUE);
		}else{
			page.setTotal(logs.size());
		}
		page.setItems(list);
	}

	@Override
	public void onItemSelected(Object item) {
	}

	@Override
	protected void prepare() {
		adapter = new GuildLogAdapter2();
		super.onInit("家族日志");
	}
	
}
