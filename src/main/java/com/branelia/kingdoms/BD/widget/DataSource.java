/*
 * Contract for a pageable list: reload restarts it, load fills a PagedList and may throw
 * GameException, and the rest expose adapter, count, loading state and title.
 */
package com.branelia.kingdoms.BD.widget;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;

public interface DataSource {

	public void reload();

	public void load(PagedList pagedList) throws GameException;

	public BaseListAdapter getAdapter();

	public int getCount();

	public boolean isLoading();

	public String getTitle();
}
