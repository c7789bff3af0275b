/*
 * Shows attack battle logs in a paged list, fetching each page from the game server with the id of
 * the last shown entry as the cursor. loadData reads the adapter's last item, requests up to one
 * page of attack-type logs after it, converts them and sets the total so that paging ends on a
 * short page. reloadData refreshes the empty-state display after the base reload.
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

//进攻日志
public class AttackLogList extends PagedListFragment {
	
	/**
	 * createListAdapter returns this same instance, so loadData reads its cursor from the rows
	 * already on screen.
	 */
	private BaseListAdapter adapter5=new BattleLogAdapter2();
	
	@Override
	protected BaseListAdapter createListAdapter() {
		return adapter5;
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		updateEmptyState();
	}

	
	@Override
	public void loadData(PagedList datas) throws GameException {
		 // Null while the list is empty, which sends 0 as the cursor for the first request.
		 LogEntry last=(LogEntry) adapter5.getLastItem();
		 List<LogEntry> battleFieldLogs = LogEntry
				 .convert(GameServerApi
		 		.getInstance()
		 		.requestRecruit(UserDataType.STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_ATTACK,
		 				last == null?0:last.getId(), datas.getPageSize()).getBattleLogs(),true);
		 // A short page means the server has no more: with 30 rows shown, page size 20 and 12
		 // returned, the total becomes 42; a full page sets an unbounded total so another page can
		 // follow.
		 if(battleFieldLogs.size()<datas.getPageSize()){
			 datas.setTotal(adapter5.getCount()+battleFieldLogs.size());
		 }else {
			 datas.setTotal(Integer.MAX_VALUE);
		}
		 datas.setItems(battleFieldLogs);

	}

	@Override
	public void onItemSelected(Object item) {
		
	}
	
	@Override
	protected void prepare() {
		onInit("进攻日志");
	}
	

	public void refresh() {
		 open();
		 reload();
	}

	@Override
	protected String getEmptyDesc() {
		return "暂无进攻日志";
	}
}
