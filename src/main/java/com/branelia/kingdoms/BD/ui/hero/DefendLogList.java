/*
 * Shows defend battle logs as a paged list, loading each page from the game server after the id of
 * the last displayed entry. loadData takes that id from the shared adapter, requests the defend
 * log type with the page size, converts the result and sets a total that stays unbounded until a
 * page comes back short. reloadData updates the empty-state view after the base reload.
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

//遇袭日志
public class DefendLogList extends PagedListFragment {
	
	/**
	 * The one adapter instance serves both display and cursor lookup in loadData.
	 */
	private BaseListAdapter adapter6=new BattleLogAdapter2();
	
	@Override
	protected BaseListAdapter createListAdapter() {
		return adapter6;
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		updateEmptyState();
	}

	@Override
	public void loadData(PagedList datas) throws GameException {
		// No last item yet means a first load, so the cursor sent is 0.
		LogEntry last = (LogEntry) adapter6.getLastItem();
		List<LogEntry> battleFieldLogs = LogEntry.convert(
				GameServerApi
						.getInstance().requestRecruit(
								UserDataType.STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_DEFEND,
								last == null ? 0 : last.getId(),
								datas.getPageSize()).getBattleLogs(), true);
		// Fewer rows than the page size ends paging: 40 shown plus 5 returned with page size 20
		// gives total 45; otherwise Integer.MAX_VALUE keeps more pages available.
		if (battleFieldLogs.size() < datas.getPageSize()) {
			datas.setTotal(adapter6.getCount() + battleFieldLogs.size());
		} else {
			datas.setTotal(Integer.MAX_VALUE);
		}
		datas.setItems(battleFieldLogs);
	}

	@Override
	public void onItemSelected(Object item) {
		
	}
	
	@Override
	protected void prepare() {
		onInit("遇袭日志");
	}
	
	/**
	 * Opens the view, then reloads its data.
	 */
	public void refresh() {
		 open();
		 reload();
	}

	@Override
	protected String getEmptyDesc() {
		return "暂无遇袭日志";
	}
}
