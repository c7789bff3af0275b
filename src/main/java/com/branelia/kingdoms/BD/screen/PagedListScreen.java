package com.branelia.kingdoms.BD.screen;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.ui.hero.LoadingFooter;

import java.util.List;

/**
 * A ListScreen that loads its rows page by page in the background as the list is scrolled to its
 * end; reload starts again from the first page.
 */
public abstract class PagedListScreen extends ListScreen implements
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

	protected PagedList pageData;
	protected LoadingFooter loadingView;

	public abstract void loadData(PagedList pageData) throws GameException;

	public abstract void onItemSelected(Object item);

	@Override
	protected void onInit(String title) {
		super.onInit(title);
		View footer = game.inflate(R.layout.loading);
		contentView.addView(footer);
		loadingView = new LoadingFooter(footer);
		loadingView.hide();
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
	}

	public void reload() {
		pageData = new PagedList();
		adapter.clear();
		adapter.notifyDataSetChanged();
		loadNextPage();
	}

	protected void loadNextPage() {
		new PageLoadTask().start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Object obj = adapter.getItem(position);
		if (obj != null)
			onItemSelected(obj);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (pageData != null && firstVisibleItem + visibleItemCount >= totalItemCount
				&& !loadingView.isLoading() && !pageData.isExhausted())
			loadNextPage();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	protected void release() {
		pageData = null;
		super.release();
	}

	/**
	 * Appends the loaded page and moves the offset on by at least one page.
	 */
	protected void appendPage() {
		List items = pageData.getItems();
		if (items != null && items.size() != 0) {
			ListUtil.sort(items, adapter.getComparator());
			adapter.addItems(items);
		}
		pageData.advance(Math.max(items == null ? 0 : items.size(), pageData.getPageSize()));
		pageData.clearItems();
		adapter.notifyDataSetChanged();
	}

	private class PageLoadTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			if (pageData != null)
				loadData(pageData);
		}

		@Override
		protected void onSuccess() {
			if (pageData != null)
				appendPage();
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
