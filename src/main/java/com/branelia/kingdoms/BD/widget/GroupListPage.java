/*
 * Pages an in-memory list of Army entries into an expandable list whose groups can't be collapsed.
 * loadData cuts out the slice for the page's offset and size. It looks up records through CacheMgr
 * for the distinct non-negative group ids in that slice, then attaches each record to the matching
 * entries with setLocation. appendData pushes the whole list and the filter's city into the
 * GroupAdapter before the base append runs, then expands every group again. setMode only stores
 * mode and stamp; they reach the adapter on the next setData.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Army;
import com.branelia.kingdoms.BD.model.BuildingProperty;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.Village;
import com.branelia.kingdoms.BD.protocol.MapRegion;
import com.branelia.kingdoms.BD.ui.adapter.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class GroupListPage extends ExpandableListPage
{
    private List<Army> groups;
    private int mode;
    private MapRegion model;
    private BuildingProperty category;
    private Village filter;
    private long stamp;

    public GroupListPage(ExpandableListView listView, View emptyView,
            MapRegion model, BuildingProperty category, List<Army> groups,
            Village filter, int mode, long stamp)
    {
        super(listView, emptyView, null);
        // All fields are set before initAdapter, expandAllGroups and refresh run, because
        // createAdapter reads model, category, mode and stamp.
        this.model = model;
        this.groups = groups;
        this.category = category;
        this.filter = filter;
        this.mode = mode;
        this.stamp = stamp;
        initAdapter();
        expandAllGroups();
        refresh();
    }

    /**
     * The adapter always gets the full list. Its city is only replaced for a non-null filter, so a
     * null filter keeps whatever city was set before.
     */
    private void updateAdapter(List<Army> gs, Village filter)
    {
        ((GroupAdapter) adapter).setGroups(gs);
        if (filter != null)
        {
            ((GroupAdapter) adapter).setCity(filter.getCity());
        }
    }

    private void expandAllGroups()
    {
        // Expands every group the adapter holds (it gets the groups as they are appended).
        for (int i = 0; i < adapter.getGroupCount(); i++)
        {
            listView.expandGroup(i);
        }

        // 定制"禁止进行群组的折叠"操作
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                    int groupPosition, long id)
            {
                // Returning true marks the group click as handled, so the list never toggles the
                // group and every group stays expanded.
                return true;
            }
        });
    }

    @Override
    protected BaseExpandableListAdapter createAdapter()
    {
        return new GroupAdapter(listView, model, category, mode, stamp);
    }

    /**
     * Only stores the values; the GroupAdapter sees them when setData passes them on.
     */
    public void setMode(int mode, long stamp)
    {
        this.mode = mode;
        this.stamp = stamp;
    }

    @Override
    public void loadData(PagedList pd) throws GameException
    {
        // Example: offset 20, page size 10 and 25 groups give end 30, which is clamped to 25, so
        // the page is entries 20 to 24. Offset 30 over 25 groups gives start 30 > end 25, an empty
        // page.
        int start = pd.getOffset();
        int end = start + pd.getPageSize();
        if (end > groups.size())
        {
            end = groups.size();
        }
        // When start equals end this branch is skipped, and the else branch yields an empty slice
        // with the same total.
        if (start > end)
        {
            pd.setItems(new ArrayList<Army>());
            pd.setTotal(groups.size());
            return;
        }
        else
        {
            // subList is a view of groups, so setLocation below changes the very Army objects held
            // in the full list.
            List<Army> subgroup = groups.subList(start, end);
            List<Integer> ids = new ArrayList<Integer>();
            for (Army ag : subgroup)
            {
                // Each id is requested once, even if several entries share it; negative group ids
                // are never looked up.
                if (!ids.contains(ag.getGroupId()) && ag.getGroupId() >= 0)
                {
                    ids.add(ag.getGroupId());
                }
            }
            List<RecordWrapper> rws = CacheMgr.loadUsers(ids);
            // A record is attached to every entry in the slice with its id. Entries whose id
            // returned no record keep their previous location.
            for (RecordWrapper rw : rws)
            {
                for (Army ag : subgroup)
                {
                    if (ag.getGroupId() == rw.getId())
                    {
                        ag.setLocation(rw);
                    }
                }
            }
            pd.setItems(subgroup);
            pd.setTotal(groups.size());
        }
    }

    /**
     * Replaces the list and filter, then hands the stored mode and stamp to the adapter before the
     * list is reloaded through refresh.
     */
    public void setData(List<Army> groups, Village filter)
    {
        this.groups = groups;
        this.filter = filter;
        ((GroupAdapter) this.adapter).setMode(this.mode, this.stamp);
        expandAllGroups();
        refresh();
    }

    @Override
    protected void appendData()
    {
        // The adapter must hold the current list and city before the base append runs.
        updateAdapter(groups, filter);
        super.appendData();
        // Expanded again because groups that ExpandableListView has just received are collapsed by
        // default.
        expandAllGroups();
    }
}
