/*
 * Shows troop logs in a paged list, fetched from the game server page by page after the id of the
 * last shown entry. loadData takes that id from the shared adapter, requests the troop log type,
 * converts the troop logs, and sets the total from the page length. reloadData updates the
 * empty-state display after the base reload.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BattleLogAdapter2;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.LogEntry;
import com.branelia.kingdoms.BD.protocol.UserDataType;

import java.util.List;

//部队日志
public class TroopLogList extends PagedListFragment {
	
	/**
	 * Shared by createListAdapter and loadData, so the cursor always matches the displayed rows.
	 */
	private BaseListAdapter adapter7=new BattleLogAdapter2();
	
	@Override
	protected BaseListAdapter createListAdapter() {
		return adapter7;
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		updateEmptyState();
	}

	@Override
	public void loadData(PagedList datas) throws GameException {
		 // Null on an empty list, giving cursor 0 for the first page.
		 LogEntry last = (LogEntry) adapter7.getLastItem();
		 List<LogEntry> troopLogs = LogEntry.convert(
				 GameServerApi
				 .getInstance().requestRecruit(
						 UserDataType.STATIC_USER_DATA_TYPE_TROOP_LOG,
						 last == null ? 0 : last.getId(),
						 datas.getPageSize()).getTroopLogs());
		 // A short page stops paging: 20 shown plus 7 returned with page size 20 gives total 27; a
		 // full page leaves the total at Integer.MAX_VALUE.
		 if(troopLogs.size()<datas.getPageSize()){
			 datas.setTotal(adapter7.getCount()+troopLogs.size());
		 }else {
			 datas.setTotal(Integer.MAX_VALUE);
		}
		datas.setItems(troopLogs);
	}

	@Override
	public void onItemSelected(Object item) {
		
	}
	
	@Override
	protected void prepare() {
		onInit("部队日志");
	}
	
	public void refresh() {
		 open();
		 reload();
	}

	@Override
	protected String getEmptyDesc() {
		return "暂无部队日志";
	}
}
