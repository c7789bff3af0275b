/*
 * Shows battle records fetched from the game server in a single request. loadData ignores paging:
 * it sets the items and a total equal to their count, so the list holds one complete page.
 * reloadData updates the empty-state display after the base reload.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BattleRecordAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleRecord;
import com.branelia.kingdoms.BD.model.PagedList;

import java.util.List;

//大战日志
public class WarChronicleList extends PagedListFragment {
	
	
	@Override
	protected BaseListAdapter createListAdapter() {
		// A new adapter on every call; no field holds it, since loadData needs no cursor.
		return new BattleRecordAdapter();
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		updateEmptyState();
	}

	
	@Override
	public void loadData(PagedList datas) throws GameException {
		 // The whole list comes in one call; the page size in datas is not used.
		 List<? extends BattleRecord> records = GameServerApi.getInstance().requestBattleHotInfo();
		 datas.setItems(records);
		 // Total equals the rows just set, so nothing remains to page in, unlike the cursor-based
		 // log lists.
		 datas.setTotal(records.size());
	}

	@Override
	public void onItemSelected(Object item) {
		
	}
	
	@Override
	protected void prepare() {
		onInit("大战役日志");
	}
	

	public void refresh() {
		 open();
		 reload();
	}

	@Override
	protected String getEmptyDesc() {
		return "暂无大战役日志";
	}
}
