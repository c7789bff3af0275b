/*
 * Fills a grid page by page from a PagedList. Subclasses supply the adapter and loadData, which
 * fills the pager inside a BackgroundTask. setupGrid wires the grid view, and initGrid resets the
 * pager and adapter and starts the first load. onScroll starts later loads when the last row comes
 * into view. On success applyData moves the loaded items into the adapter and advances the pager.
 * The canLoadMore flag is cleared before each load and set again on success or error, so scroll
 * callbacks cannot start a second load while one is pending.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.List;

public abstract class AbstractHeroGridPage extends FramePage implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener{
	
	protected PagedList pager;
	protected BaseListAdapter adapter;
	protected GridView gridView;
	
	private String cacheKey;
	/**
	 * False while a LoadTask is pending; onScroll checks it so that repeated scroll callbacks
	 * start only one load.
	 */
	private boolean canLoadMore = true;
	
	/**
	 * Makes a fresh pager and adapter, so earlier items and the paging position are dropped before
	 * the first page is requested.
	 */
	protected void initGrid() {
		pager = new PagedList();
		adapter = createAdapter();
		gridView.setAdapter(adapter);

		adapter.clear();
		adapter.notifyDataSetChanged();
		loadNextPage();
	}

	/**
	 * Called from LoadTask.execute with the current pager; the items it leaves in the pager are
	 * consumed by applyData on success.
	 */
	public abstract void loadData(final PagedList pager) throws GameException;
	
	protected void setupGrid(String title, int frameLayoutId){
		super.onInit(title);
		setContentLayout(frameLayoutId);
		gridView = (GridView) getContentView().findViewById(getGridId());
		gridView.setOnScrollListener(this);
		
		adapter = createAdapter();
		gridView.setAdapter(adapter);
		gridView.setPadding(0, 0, 0, 0);
		gridView.setVerticalSpacing((int)(2*GameContext.density));
		gridView.setOnTouchListener(new View.OnTouchListener() {
			// Consumes move events so the grid is not dragged by touch
			@Override
			public boolean onTouch(View v, MotionEvent ev) {
				return MotionEvent.ACTION_MOVE == ev.getAction();
			}
		});
	}
	
	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}
	
	@Override
	protected void release() {
		// With pager null, a LoadTask still in flight skips both loadData and applyData, since
		// both paths check it for null.
		pager = null;
		adapter.clear();
		adapter.notifyDataSetChanged();

		gridView.setAdapter(null);
	}
	
	protected void loadNextPage() {
		canLoadMore = false;
		new LoadTask().start();
	}
	
	protected int getGridId() {
		return R.id.gridView;
	}
	
	protected abstract BaseListAdapter createAdapter();

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Fires once the last visible row reaches the end; for example, first 10 with 6 visible
		// and total 16 gives 16 >= 16.
		if (pager != null && firstVisibleItem + visibleItemCount >= totalItemCount && !pager.isExhausted() && canLoadMore) {
			canLoadMore = false;
			loadNextPage();			
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	private class LoadTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			if (null != pager)
				loadData(pager);
		}

		@Override
		protected void onError(GameException exception) {
			super.onError(exception);
			// Re-enabled so a later scroll can retry the failed page.
			canLoadMore = true;
		}

		@Override
		protected void onSuccess() {
			if (null != pager) {
				applyData();
				canLoadMore = true;
			}
		}

		@Override
		protected String getFailMsg() {
			return "获取数据失败";
		}

		@Override
		protected String getLoadingMsg() {
			return cacheKey;
		}

		@Override
		protected void onStart() {
			// The loading indicator appears only when a cache key was set, and its text is that
			// key.
			if (null != cacheKey) {
				GameContext.getInstance().showLoading(getLoadingMsg());
			}
		}
	}

	protected void applyData() {
		List items = pager.getItems();
		if (null != items && items.size() != 0) {
			adapter.addItems(items);
			adapter.notifyDataSetChanged();
		}
		// Advances by at least a full page: with page size 20 and 12 items returned, the pager
		// moves on by 20.
		pager.advance(Math.max(items.size(), pager.getPageSize()));
		pager.clearItems();

		adapter.notifyDataSetChanged();
	}
}
