/*
 * A dialog around a paged ListView. Scrolling to the last row starts a PageLoadTask, which calls
 * the subclass's loadData in the background to fill pageData. refreshList then sorts that page,
 * appends it to the adapter, moves the offset on and clears the page. pageData is null until
 * reload creates it, so scrolling loads nothing before the first reload. Subclasses supply the
 * adapter, the loader and item handling, and may change the footer, view ids and empty text.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.hero.LoadingFooter;

import java.util.List;

/**
 * 通用list类
 * 
 */
public abstract class ListPage2 extends CustomDialog implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{

    protected PagedList pageData;
    protected BaseListAdapter adapter;
    protected ListView listView;
    protected LoadingFooter loadingView;
    protected View emptyView;

    public ListPage2()
    {
        super(2);
        if (isHeaderEnabled())
        {
            bindCloseButton();
        }
        listView = (ListView) dialogView.findViewById(getListViewId());
        listView.setDividerHeight(0);
        loadingView = new LoadingFooter(dialogView.findViewById(
                getLoadingViewId()));
        loadingView.hide();

        // Called while the base constructor runs, before a subclass's own field initializers, so
        // an override can't rely on those fields.
        adapter = createAdapter();
        View header = createFooterView();
        // Added before setAdapter, because ListView on older Android versions accepts footers only
        // before an adapter is set.
        if (header != null)
            listView.addFooterView(header);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        this.emptyView = dialogView.findViewById(R.id.empty);
    }

    protected View createFooterView()
    {
        return null;
    }

    protected abstract BaseListAdapter createAdapter();

    public abstract void loadData(PagedList pageData) throws GameException;

    public abstract void onItemSelected(Object item);

    protected boolean isHeaderEnabled()
    {
        return true;
    }

    protected int getListViewId()
    {
        return R.id.listView;
    }

    protected int getLoadingViewId()
    {
        return R.id.loading;
    }

    public void setTitle2(String title)
    {
        ViewUtil.setText(contentView, R.id.content_title, (Object) title);
    }

    @Override
    public void showDialog()
    {
        // Notified before showing so the rows reflect items changed while the dialog was hidden.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        super.showDialog();
    }

    protected void updateEmptyState()
    {
        // An empty adapter hides the list and shows emptyView with getEmptyMessage, which is an
        // empty string unless overridden.
        if (adapter.isEmpty())
        {
            ViewUtil.hide(listView);
            ViewUtil.show(emptyView);
            ViewUtil.setText(emptyView, getEmptyMessage());
        }
        else
        {
            ViewUtil.show((View) listView);
            ViewUtil.hide(emptyView);
        }
    }

    protected void scheduleRefresh(View v)
    {
        ViewGroup header = (ViewGroup) dialogView.findViewById(R.id.header);
        ViewUtil.show((View) header);
        // Each call adds another child to the header; earlier ones stay.
        header.addView(v);
    }

    protected void reload()
    {
        // A fresh PagedList makes the next load start from its initial offset, and the adapter is
        // emptied to match.
        pageData = new PagedList();
        adapter.clear();
        adapter.notifyDataSetChanged();
        loadNextPage();
    }

    protected void loadNextPage()
    {
        new PageLoadTask().start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        Object obj = adapter.getItem(position);
        // A null item from the adapter is ignored.
        if (obj != null)
            onItemSelected(obj);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount)
    {
        if (pageData == null)
            return;
        // Example: first visible 5, 10 visible, 15 total gives 15 >= 15, so the next page loads.
        // The loadingView and isExhausted checks stop a second task while one is showing or once
        // all data is loaded.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && !loadingView.isLoading() && !pageData.isExhausted())
        {
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {

    }

    private class PageLoadTask extends BackgroundTask
    {

        @Override
        protected void execute() throws GameException
        {
            if (pageData != null)
            {
                loadData(pageData);
            }
        }

        @Override
        protected void onSuccess()
        {
            if (pageData != null)
            {
                refreshList();
            }
        }

        @Override
        protected String getFailMsg()
        {
            return "获取数据失败";
        }

        @Override
        protected String getLoadingMsg()
        {
            return null;
        }

        @Override
        protected void onStart()
        {
            // The footer is shown for the duration of the task, from onStart to onFinish.
            loadingView.show();
        }

        @Override
        protected void onFinish()
        {
            loadingView.hide();
        }

    }

    protected void refreshList()
    {
        List items = pageData.getItems();
        if (items != null && items.size() != 0)
        {
            // Each page is sorted on its own with the adapter's comparator before its items are
            // added.
            ListUtil.sort(items, adapter.getComparator());
            adapter.addItems(items);
        }
        // The offset moves at least one page. With page size 20, a page of 20 items and an empty
        // page both advance it by 20.
        pageData.advance(Math.max(items.size(), pageData.getPageSize()));
        // Cleared so the next loadData starts from an empty page.
        pageData.clearItems();
        adapter.notifyDataSetChanged();
    }

    protected String getEmptyMessage()
    {
        return "";
    }

    @Override
    public View createContentView()
    {
        return game.inflate(R.layout.page_listview);
    }

}
