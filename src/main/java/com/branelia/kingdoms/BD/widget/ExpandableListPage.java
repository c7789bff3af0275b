/*
 * Drives paging for an ExpandableListView. Once initAdapter has wired the adapter and scroll
 * listener, refresh swaps in a fresh PagedList and starts a DataLoadTask. That task calls the
 * subclass's loadData, then appendData advances the page and redraws. Scroll events start further
 * loads while no load is in flight and the data is not exhausted. The LoadingFooter serves as the
 * in-flight marker: it is shown in onStart and hidden in onFinish.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.ui.hero.LoadingFooter;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.error.GameException;

import java.util.List;

public abstract class ExpandableListPage implements AbsListView.OnScrollListener {

    protected ExpandableListView listView;
    protected LoadingFooter loadingHelper;

    /**
     * Stays null until the first refresh, so neither DataLoadTask nor onScroll does anything
     * before then.
     */
    protected PagedList data;
    protected BaseExpandableListAdapter adapter;
    protected View emptyView;

    public ExpandableListPage(ExpandableListView listView, View loading, View emptyView) {
        this.listView = listView;
        this.listView.setDividerHeight(0);
        loadingHelper = new LoadingFooter(loading);
        // Starts hidden; the footer is shown only while a DataLoadTask runs.
        loadingHelper.hide();
        this.emptyView = emptyView;
    }

    protected abstract BaseExpandableListAdapter createAdapter();

    public abstract void loadData(PagedList data) throws GameException;

    protected void initAdapter() {
        this.adapter = createAdapter();
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
    }

    /**
     * Needs initAdapter to have run first, since it calls notifyDataSetChanged on adapter.
     */
    public void refresh() {
        data = new PagedList();
        this.adapter.notifyDataSetChanged();
        startLoad();
    }

    protected void startLoad() {
        new DataLoadTask().start();
    }

    private class DataLoadTask extends BackgroundTask {

        @Override
        protected void execute() throws GameException {
            if (data != null) {
                loadData(data);
            }
        }

        @Override
        protected void onSuccess() {
            if (data != null) {
                appendData();
            }
        }

        @Override
        protected String getFailMsg() {
            return "获取数据失败";
        }

        @Override
        protected String getLoadingMsg() {
            return null;
        }

        @Override
        protected void onStart() {
            loadingHelper.show();
        }

        @Override
        protected void onFinish() {
            loadingHelper.hide();
        }

    }

    protected void appendData() {
        List nl = data.getItems();
        // Advances by at least a full page. With page size 20, a short page of 7 items still
        // advances 20, while 25 items advance 25. The items are cleared only after their count has
        // been read.
        data.advance(Math.max(nl.size(), data.getPageSize()));
        data.clearItems();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (data == null) {
            return;
        }
        // Runs on every scroll callback, so the isLoading check is the only guard against starting
        // a second task while one is in flight.
        if (!loadingHelper.isLoading() && !data.isExhausted()) {
            startLoad();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
