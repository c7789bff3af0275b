/*
 * Shows a guild's members as pages in a PagedListFragment. setGuild stores the guild, then opens
 * and reloads the screen. prepare builds the GuildMemberAdapter and captures the member id order
 * from the guild. loadData slices that id list for each page, loads those users and sorts them.
 * activate refreshes the header, showing the member count against the guild level's cap, before
 * the base class activates.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.UserCache;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildLevel;
import com.branelia.kingdoms.BD.model.OrderedSelection;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildMemberAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuildMemberScreen extends PagedListFragment {

    private OrderedSelection guild;
    /**
     * Ids in the guild's primary-first order, captured in prepare; loadData pages over this list,
     * so it must be set before any page is loaded.
     */
    private List<Integer> memberIds;

    public void setGuild(OrderedSelection guild) {
        this.guild = guild;
        this.open();
        this.reload();
    }

    //当前玩家排在最前，其余按 tier 降序排序
    @Override
    public void loadData(PagedList page) throws GameException {
        // The page end is clamped to the list size: with 25 ids, offset 20 and page size 10 give
        // end 25 and five ids; offset 30 leaves offset above end, so an empty page is returned
        // with total still 25.
        int offset = page.getOffset();
        int end = offset + page.getPageSize();
        if (end > memberIds.size()) {
            end = memberIds.size();
        }
        if (offset > end) {
            page.setItems(new ArrayList<RecordWrapper>());
            page.setTotal(memberIds.size());
        } else {
            List<Integer> ids = memberIds.subList(offset, end);
            List<RecordWrapper> users = CacheMgr.loadUsers(ids);
            Collections.sort(users, new Comparator<RecordWrapper>() {
                @Override
                public int compare(RecordWrapper lhs, RecordWrapper rhs) {
                    if (lhs.getId().intValue() == CityState.player.getCityId())
                        return -1;
                    else if (rhs.getId().intValue() == CityState.player.getCityId())
                        return 1;
                    else
                        return rhs.getTier() - lhs.getTier();
                }
            });
            // The page items are what filterByIdsOrdered returns for this page's id slice and the
            // sorted users.
            page.setItems(UserCache.filterByIdsOrdered(ids, users));
            page.setTotal(memberIds.size());
        }
    }

    @Override
    public void onItemSelected(Object item) {
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        // Returns the adapter built in prepare, so prepare has to run before the base class asks
        // for the list adapter.
        return adapter;
    }

    @Override
    public void activate() {
        updateTitle();
        super.activate();
    }

    @Override
    public void prepare() {
        adapter = new GuildMemberAdapter(guild);
        super.onInit("现有成员");
        setUpContent(R.layout.list_title);
        memberIds = guild.getOrderPrimaryFirst();
    }

    public void updateTitle() {
        try {
            // The member cap comes from the guild property table, keyed by the primary's level;
            // with no entry the title is left as it was, and a lookup failure is only printed.
            // With 12 members and a cap of 20 the header reads 现有12名成员 （最多20名）.
            GuildLevel guildLevel = (GuildLevel) CacheMgr.guildPropTable.getEntry(Integer.valueOf(guild.getPrimary().getLevel()));
            if (guildLevel != null) {
                ViewUtil.setText((View) rootView, R.id.listTitle, (Object) ("现有" + guild.getOrder().size() + "名成员 （最多" + guildLevel.getMaxMembers() + "名）"));
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
    }
}
