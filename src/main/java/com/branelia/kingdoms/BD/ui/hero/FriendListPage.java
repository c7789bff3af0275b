package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BlackListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.FriendListAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/**
 * The player's friends (the main menu's friends button) and his blacklist: one list, the right
 * button switches between them. The rows open the player and the chat or the removal themselves.
 */
public class FriendListPage extends PagedListFragment {

	private boolean blacklist;
	private SunkenButton switchButton;

	@Override
	protected BaseListAdapter createListAdapter() {
		return blacklist ? new BlackListAdapter() : new FriendListAdapter();
	}

	@Override
	protected View createRightView() {
		switchButton = new SunkenButton("黑名单", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBlacklist(!blacklist);
			}
		});
		return switchButton.getView();
	}

	@Override
	protected void prepare() {
		onInit("好友");
	}

	public void refresh() {
		open();
		reload();
	}

	/** The blacklist, or back to the friends. */
	public void showBlacklist(boolean blacklist) {
		this.blacklist = blacklist;
		adapter = createListAdapter();
		listView.setAdapter(adapter);
		switchButton.setName(blacklist ? "好友" : "黑名单");
		ViewUtil.setText(rootView.findViewById(R.id.title), blacklist ? "黑名单" : "好友");
		reload();
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		if (blacklist)
			CityState.fillCityPage(page);
		else
			CityState.getBuildingPage(page);
	}

	@Override
	public void onItemSelected(Object item) {
	}
}
