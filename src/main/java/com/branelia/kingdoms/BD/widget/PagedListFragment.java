/*
 * A list page that loads its data page by page through BackgroundTask as the user scrolls. onInit
 * adds a loading footer and registers the scroll and item-click listeners. reload starts a fresh
 * PagedList, and reaching the last row starts another LoadTask while the footer is not loading and
 * the list is not exhausted. LoadTask calls the subclass's loadData, and on success reloadData
 * appends the sorted page to the adapter. All of these share pageData, and release nulls it so
 * later callbacks skip their work.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.ui.hero.LoadingFooter;

import java.util.List;

public abstract class PagedListFragment extends ListPage implements
                AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	/**
	 * Null until reload runs and again after release; scrolling and LoadTask do nothing while it
	 * is null, so paging begins with reload.
	 */
	protected PagedList pageData;
	protected LoadingFooter loadingView;
	
	public abstract void loadData(PagedList data) throws GameException;
	
	public abstract void onItemSelected(Object obj);
	
	@Override
	protected void onInit(String title) {
		super.onInit(title);
		View footer = game.inflate(getLayoutId());
		contentView.addView(footer);
		loadingView = new LoadingFooter(footer);
		loadingView.hide();
		this.listView.setOnScrollListener(this);
		this.listView.setOnItemClickListener(this);
	}
	
	@Override
	public void activate() {
		// Redraws rows already held before the page becomes active.
		if (adapter != null)
			adapter.notifyDataSetChanged();
		super.activate();
	}
	
	@Override
	protected void release() {
		pageData = null;
		super.release();
	}
	
	public void reload() {
		pageData = new PagedList();
		// Rows from earlier pages are dropped and the list is redrawn empty before the first page
		// loads.
		adapter.clear();
		adapter.notifyDataSetChanged();
		loadNextPage();
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Object obj = adapter.getItem(position);
		// A null item is ignored rather than passed to onItemSelected.
		if (obj == null)
			return;
		onItemSelected(obj);
    }
	
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
            // For example, first visible row 10 with 5 rows visible out of 15 means the end is on
            // screen, so a page loads.
            if (pageData != null
                            && firstVisibleItem + visibleItemCount >= totalItemCount
                            && !loadingView.isLoading() && !pageData.isExhausted()) {
            	loadNextPage();
            }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
    
	protected void loadNextPage() {
		new LoadTask().start();
	}
	
	/**
	 * Items are sorted with the adapter's comparator and appended to the adapter's items. The offset
	 * advances by at least one page size, even for a short page. The items are cleared so the next
	 * load starts empty.
	 */
	protected void reloadData() {
		List items = pageData.getItems();
		if (items != null && items.size() != 0) {
			ListUtil.sort(items, adapter.getComparator());
			adapter.addItems(items);
		}
		pageData.advance(Math.max(items.size(),
						pageData.getPageSize()));
		pageData.clearItems();
		adapter.notifyDataSetChanged();
	}
	
	protected int getLayoutId() {
		return R.layout.loading;
	}
	
	private class LoadTask extends BackgroundTask {

		@Override
		protected void execute() throws GameException {
			// pageData is checked here because release may have cleared it after the task started.
			if (pageData != null) {
				loadData(pageData);
			}
		}
		
		@Override
		protected void onError(GameException exception) {
			super.onError(exception);
			if (pageData != null)
				pageData.setTotal(0);
		}

		@Override
		protected void onSuccess() {
			if (pageData != null)
				reloadData();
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
			loadingView.show();
		}

		@Override
		protected void onFinish() {
			loadingView.hide();
		}
	}
}
