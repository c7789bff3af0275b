/*
 * Shows a paged, sorted list of a guild's members, loaded in slices of the id list taken from the
 * guild profile. setGuild opens the page only when the player's city id equals the guild's
 * getLevel value, and it stores the guild before open, which prepare needs to build the adapter
 * and the id list. loadData serves each page by slicing memberIds and loading those users.
 * activate reorders the rows already shown against the guild's current state, syncs the paging
 * counters, and rewrites the title with the member count and cap.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.UserCache;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildLevel;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildMemberAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuildMemberPage extends PagedListFragment {
    /**
     * Ids in the order returned by getSortedIds, set in prepare; loadData slices pages from it.
     */
    private List<Integer> memberIds;
    private PlayerProfile guild;

    /**
     * Does nothing before the adapter and the paging state exist, so the first activation before
     * any load is harmless.
     */
    private void pruneMembers() {
        if (this.adapter == null || this.pageData == null)
            return;

        List<RecordWrapper> members = new ArrayList<RecordWrapper>();
        // The loop works on a copy because it removes items from the adapter while it walks the
        // list.
        members.addAll(adapter.getContent());

        List<RecordWrapper> pruned = new ArrayList<RecordWrapper>();
        RecordWrapper tail = null;
        for (int i = 0; i < members.size(); i++) {
            RecordWrapper member = members.get(i);

            if (!guild.getIds().contains(member.getId())) {
                this.adapter.removeItem(member);
                this.pageData.setOffset(this.pageData.getOffset() - 1);
            }

            // A member for whom isAvailable holds is held back as tail and re-added last; the
            // continue keeps it out of the unlocked group.
            if (guild.isAvailable(member.getId())) {
                this.adapter.removeItem(member);
                tail = member;
                continue;
            }
            // Unlocked members are pulled out and re-added as one group after the loop, which
            // moves them below the rest.
            if (guild.isUnlocked(member.getId())) {
                this.adapter.removeItem(member);
                pruned.add(member);
            }
        }

        if (!pruned.isEmpty()) {
            this.adapter.addItems(pruned);
        }
        if (tail != null) {
            this.adapter.addItem(tail);
        }

        // The offset is recomputed from what the adapter now holds, so the next page request
        // starts right after the last shown row whatever the removals did. The total follows the
        // guild's current id count.
        this.pageData.setOffset(this.adapter.getContent().size());
        this.pageData.setTotal(guild.getIds().size());

    }

    @Override
    protected BaseListAdapter createListAdapter() {
        return adapter;
    }

    @Override
    public void loadData(PagedList pagedList) throws GameException {
        int offset = pagedList.getOffset();
        // The end of the page is clamped to the list size. For example, offset 20 with page size
        // 10 and 25 ids gives endIndex 25, so subList(20, 25).
        int endIndex = pagedList.getOffset() + pagedList.getPageSize();
        if (endIndex > memberIds.size()) {
            endIndex = memberIds.size();
        }
        // An offset past the clamped end, such as 30 with 25 ids, yields an empty page with the
        // real total. An offset equal to the end takes the other branch and gets an empty subList.
        if (offset > endIndex) {
            pagedList.setItems(new ArrayList<RecordWrapper>());
            pagedList.setTotal(memberIds.size());
        } else {
            List<Integer> tempIds = memberIds.subList(offset, endIndex);
            List<RecordWrapper> tempMembers = CacheMgr.loadUsers(tempIds);
            // the current player first, then by tier descending
            Collections.sort(tempMembers, new Comparator<RecordWrapper>() {
                public int compare(RecordWrapper sl1, RecordWrapper sl2) {
                    if (sl1.getId() == CityState.player.getCityId()) {
                        return -1;
                    }
                    if (sl2.getId() == CityState.player.getCityId()) {
                        return 1;
                    }
                    return sl2.getTier() - sl1.getTier();
                }

            });
            // The sorted users are passed with the page's ids to filterByIdsOrdered, and its
            // result becomes the page.
            pagedList.setItems(UserCache.filterByIdsOrdered(tempIds,
                    tempMembers));
            pagedList.setTotal(memberIds.size());
        }

    }

    @Override
    public void onItemSelected(Object item) {
    }

    public void setGuild(PlayerProfile guild) {
        // The guild's getLevel value is compared with the player's city id; on a mismatch a
        // message is shown and the page neither opens nor reloads.
        if (PlayerState.getInstance().getCityId() != guild.getLevel()) {
            game.showMessage("你不是该家族成员,不能查看成员列表");
            return;
        }
        this.guild = guild;
        open();
        reload();
    }

    @Override
    public void activate() {
        pruneMembers();
        updateTitle();
        super.activate();
    }

    @Override
    public void prepare() {
        adapter = new GuildMemberAdapter(guild);
        super.onInit("");
        super.setUpContent(R.layout.list_title);
        this.memberIds = guild.getSortedIds();
    }

    public void updateTitle() {
        try {
            // The guild's level picks the entry in guildPropTable that holds the member cap. A
            // null entry leaves the title unchanged, and a GameException is only printed.
            GuildLevel guildLevel = (GuildLevel) CacheMgr.guildPropTable
                    .getEntry(guild.getInfo().getLevel());
            if (guildLevel != null) {
                ViewUtil.setText(rootView, R.id.listTitle, ""
                        + guild.getIds().size() + "名成员 （最多"
                        + guildLevel.getMaxMembers() + "");
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
    }
}
