/*
 * Shows a paged list of guilds returned by a server search, with a button below the list that
 * opens a dialog for creating a guild. prepare builds the adapter, the title, the button and a
 * one-element search request list tagged with the current player's flag. loadData then sends that
 * list with every page request. Paging ends when a page comes back short.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildEntry;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.GuildRequestType;
import com.branelia.kingdoms.BD.protocol.GuildUpdateRequest;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildListAdapter;
import com.branelia.kingdoms.BD.ui.dialog.GuildBuildDialog;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

import java.util.ArrayList;
import java.util.List;

public class ExistingGuildListPage extends PagedListFragment {

	private List<GuildUpdateRequest> searchRequests;

	@Override
	protected BaseListAdapter createListAdapter() {
		// The adapter is assigned in prepare, so this returns whatever prepare created.
		return adapter;
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		List<GuildEntry> entrys = GameServerApi.getInstance().requestGuildSearch(
				page, searchRequests);
		page.setItems(entrys);
		// A short page fixes the total at the rows already in the adapter plus the new ones. For
		// example, with a page size of 10, 20 rows shown and 4 returned, the total is 24. A full
		// page leaves the total unbounded.
		if (entrys.size() < page.getPageSize()) {
			int total = adapter.getCount() + entrys.size();
			page.setTotal(total);
		} else {
			page.setTotal(Integer.MAX_VALUE);
		}
	}

	@Override
	public void onItemSelected(Object item) {

	}

	@Override
	protected void prepare() {
		adapter = new GuildListAdapter();
		super.onInit("已有家族");
		setUpContent(R.layout.list_title);
		setListTitle();
		setBelowButton("创建家族", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new GuildBuildDialog().show();
			}
		});
		// The search list is rebuilt on each prepare, and the flag is read from CityState.player
		// at that moment.
		searchRequests = new ArrayList<GuildUpdateRequest>();
		GuildUpdateRequest player = new GuildUpdateRequest();
		player.setId(GuildRequestType.GUILD_SEARCH_GUILD.getCode());
		player.setFlag(CityState.player.getFlag());
		searchRequests.add(player);
	}

	/**
	 * Reopens the page and reloads from the first page with the same search requests.
	 */
	public void refresh() {
		open();
		reload();
	}

	public void setListTitle() {
		ViewUtil.setText(rootView, R.id.listTitle, "本国已有家族列表");

	}

}
