/*
 * Supplies arena battle log entries, one page at a time, to a list through the DataSource
 * interface. load fetches the next page from the server, using the last battle already in the
 * adapter as the cursor, so getAdapter must have created the adapter before the first load. reload
 * clears a bonus layout and a list title from the container given by setContainer, so setContainer
 * must be called before reload.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BattleLogAdapter;
import com.branelia.kingdoms.BD.widget.DataSource;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.ArenaBattle;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.UserDataType;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;

import java.util.List;

public class ArenaLogTab implements DataSource {
	
	private BattleLogAdapter adapter;
	private ViewGroup container;
	
	@Override
	public void reload() {
		// Each view is checked before it is touched, so calling reload again after the bonus
		// layout was removed does nothing more. A null container here throws.
		if(ViewUtil.exists(container.findViewById(R.id.bonusLayout)))
			ViewUtil.removeById((View) container, R.id.bonusLayout);
		if(ViewUtil.exists(container.findViewById(R.id.listTitle)))
			ViewUtil.hide(container.findViewById(R.id.listTitle));
	}

	public void setContainer(ViewGroup container) {
		this.container = container;
	}
	
	@Override
	public void load(PagedList page) throws GameException {
		// adapter is only created in getAdapter, so calling load before getAdapter throws on this
		// line.
		ArenaBattle lastBattle = (ArenaBattle)adapter.getLastItem();
		// The server call takes the last shown battle's id as a cursor, or 0 when the adapter is
		// empty, along with the page size.
		List<ArenaBattle> battles = ArenaBattle.fromList(GameServerApi.getInstance().
				requestRecruit(UserDataType.STATIC_USER_DATA_TYPE_ARENA_LOG,
						lastBattle == null ? 0L : lastBattle.getId(), 
								page.getPageSize()).getDataList());
		// A short page means there is nothing more to load
		if(battles.size() < page.getPageSize())
			page.setTotal(adapter.getCount() + battles.size());
		else
			page.setTotal(Integer.MAX_VALUE);
		// How the total is reached: with page size 20 and 35 battles already shown, a reply of 12
		// gives a total of 47 and paging ends, while a full reply of 20 sets Integer.MAX_VALUE so
		// paging can continue.
		page.setItems(battles);
	}
	
	@Override
	public BaseListAdapter getAdapter() {
		// The adapter is created once on first request and reused, so load and the list share the
		// same item list.
		if(adapter == null)
			adapter = new BattleLogAdapter();
		return adapter;
	}

	@Override
	public String getTitle() {
		return "暂时没有巅峰战场日志";
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public boolean isLoading() {
		return true;
	}
}
