package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BlackListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.FriendListAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/**
 * The player's friends, a page of ids at a time (CityState.getBuildingPage), those online first
 * (their stats, USER_STAT_DATA2, order them); or, made with
 * blacklist true, the players he blacklisted (CityState.fillCityPage). The friend list leads to
 * the blacklist and to the player search, where a friend is found by name or id. Every activate
 * loads the list afresh, so it shows what was added or removed meanwhile.
 */
public class FriendListPage extends PagedListFragment {
	private final boolean blacklist;

	public FriendListPage() {
		this(false);
	}

	public FriendListPage(boolean blacklist) {
		this.blacklist = blacklist;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return blacklist ? new BlackListAdapter() : new FriendListAdapter();
	}

	@Override
	protected void prepare() {
		onInit(blacklist ? "黑名单" : "好友");
	}

	@Override
	public void activate() {
		super.activate();
		reload();
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		if (blacklist) {
			CityState.fillCityPage(page);
		} else {
			// the friends in the order of their stats (CityState.getSortedQueue)
			CityState.setQueueEntries(GameServerApi.getInstance().requestUserStats(CityState.buildingIds));
			CityState.refreshBuildingIds();
			CityState.getBuildingPage(page);
		}
	}

	// the rows take their own taps (detail dialog, chat, remove)
	@Override
	public void onItemSelected(Object item) {
	}

	@Override
	protected View createLeftView() {
		if (blacklist)
			return null;
		return new SunkenButton("黑名单", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new FriendListPage(true).open();
			}
		}).getView();
	}

	@Override
	protected View createRightView() {
		if (blacklist)
			return null;
		return new SunkenButton("查找", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new HeroSearchPage().reset();
			}
		}).getView();
	}
}
