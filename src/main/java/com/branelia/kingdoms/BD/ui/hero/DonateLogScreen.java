/*
 * Pages through a guild's donation log from the game server, using the id of the last fetched
 * entry as the cursor. Every fetched entry is kept in logs, which drives both the cursor and the
 * page total. Each page handed to the list is filtered by event and filter mode and has its member
 * names resolved first. load() must set the guild, log type and filter mode before open() and
 * reload() start fetching, and prepare() creates the adapter that createListAdapter() returns.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.battle.StaticDataResponse;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.GuildDonateLog;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.protocol.GuildDataType;
import com.branelia.kingdoms.BD.protocol.GuildDonateLogEventType;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildLogAdapter;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

import java.util.ArrayList;
import java.util.List;

public class DonateLogScreen extends PagedListFragment {

    private int guildId;
    private int logType;
    /**
     * Every entry fetched so far, before filtering.
     */
    private List<GuildDonateLog> logs;
    private int filterMode;
    /**
     * Size of the last raw server page, before filtering, which loadData uses to spot the end of
     * the log.
     */
    private int lastFetchCount;

    public DonateLogScreen() {
        logs = new ArrayList<GuildDonateLog>();
    }

    private long lastEntryId(List<GuildDonateLog> list) {
        // This is the last entry's log id, or 0 for a null or empty list.
        return (list != null && !list.isEmpty()) ? list.get(list.size() - 1).getLogId()
                : 0;
    }

    private List<GuildDonateLog> fetchLogs(PagedList page, long lastEntryId, GuildDataType type)
            throws GameException {
        StaticDataResponse resp = GameServerApi.getInstance().requestTroopMove(type, guildId,
                lastEntryId, page.getPageSize(), logType);
        // Raw entries are counted here, so a full page of 20 still counts as full even if the
        // filter keeps only 5 of them.
        lastFetchCount = resp.getExtraList() == null ? 0 : resp.getExtraList().size();
        // Filtered-out entries are stored too, so the cursor moves past them.
        if (lastFetchCount > 0)
            logs.addAll(resp.getExtraList());
        resolveNames(filterLogs(resp.getExtraList()));
        return filterLogs(resp.getExtraList());
    }

    private void resolveNames(List<GuildDonateLog> list) throws GameException {
        // Member ids are collected without duplicates so users load in one call, and each log then
        // gets its user looked up by the same id.
        List<Integer> ids = new ArrayList<Integer>();
        for (GuildDonateLog v : list) {
            if (!ids.contains(v.getMemberCount()))
                ids.add(v.getMemberCount());
        }
        List us = CacheMgr.loadUsers(ids);
        for (GuildDonateLog v : list)
            v.setMember(CacheMgr.findUser(v.getMemberCount(), us));
    }

    // Effect logs are kept by filter mode: 1 keeps items whose value is 0, 2 keeps the others
    private List<GuildDonateLog> filterLogs(List<GuildDonateLog> list) {
        // Entries of other events are always kept. An effect entry is dropped when its item is
        // missing from the cache or its lookup throws. With any filter mode other than 1 or 2,
        // such as 0 on a screen loaded without one, every effect entry is dropped.
        List<GuildDonateLog> filterList = new ArrayList<GuildDonateLog>();
        if (ListUtil.isEmpty(list))
            return filterList;

        for (GuildDonateLog donateLog : list) {
            if (donateLog.getEvent() == GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_EFFECT) {
                GuildDonateItem item;
                try {
                    item = (GuildDonateItem) CacheMgr.guildEffectCache.getEntry(donateLog.getItemId());
                    if (item == null)
                        continue;
                    if (filterMode == 1) {
                        if (item.getValueA() == 0) {
                            filterList.add(donateLog);
                        }
                    } else if (filterMode == 2) {
                        if (item.getValueA() != 0) {
                            filterList.add(donateLog);
                        }
                    }
                } catch (GameException e) {
                    e.printStackTrace();
                }
            } else {
                filterList.add(donateLog);
            }
        }
        return filterList;
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        return adapter;
    }

    @Override
    protected void prepare() {
        // createListAdapter() returns this field, so it is set here.
        this.adapter = new GuildLogAdapter();
        super.onInit("捐献日志");
    }

    /**
     * This overload leaves filterMode as it was, which is 0 on a new screen.
     */
    public void load(int guildId, int logType) {
        this.guildId = guildId;
        this.logType = logType;
        open();
        this.reload();
    }

    public void load(int guildId, int logType, int filterMode) {
        this.guildId = guildId;
        this.logType = logType;
        this.filterMode = filterMode;
        open();
        this.reload();
    }

    @Override
    public void loadData(PagedList page) throws GameException {
        // The cursor comes from all entries fetched so far, not only the last page.
        List<GuildDonateLog> list = fetchLogs(page, lastEntryId(logs),
                GuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG);
        // A short page ends the list, so the total becomes the number fetched. For example, 40
        // fetched plus 13 from a page of 20 gives 53. A full page leaves the total open at
        // Integer.MAX_VALUE.
        if (lastFetchCount < page.getPageSize()) {
            page.setTotal(logs.size());
        } else {
            page.setTotal(Integer.MAX_VALUE);
        }
        // The page gets the filtered entries, which can be fewer than the count the total was
        // based on.
        page.setItems(list);
    }

    @Override
    public void onItemSelected(Object item) {
    }

}
