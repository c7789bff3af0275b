/*
 * Lists the entries of the quest-type table, in the table's sorted order, that have at least one
 * march in their category. The list is rebuilt each time the page is activated.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.ServerInfo;
import com.branelia.kingdoms.BD.ui.adapter.ActTypeListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.ArrayList;
import java.util.List;

public class DefenseInfo extends ListPage {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new ActTypeListAdapter();
	}

	public void refresh() {
		open();
	}

	private List<ServerInfo> loadServers() {
		List<ServerInfo> list = new ArrayList<ServerInfo>();
		// Filters by id: an entry with no matching march in CityState is left out, so when nothing
		// matches the list is empty.
		for(ServerInfo si : CacheMgr.propQuestTypeTable.getAllSorted()) {
			if(CityState.hasMarchesOfCategory(si.getId())) {
				list.add(si);
			}
		}
		return list;
	}
	
	@Override
	public void activate() {
		super.activate();
		if (adapter != null) {
			adapter.clear();
			adapter.addItems(loadServers());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void prepare() {
		super.onInit("赏金任务");
	}

}
