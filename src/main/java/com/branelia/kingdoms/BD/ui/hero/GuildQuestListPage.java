/*
 * Lists the guild quests of one tab, sorted, under a header showing guild level and experience
 * progress. setTabIndex picks the tab, takes the guild profile from PlayerState, then opens and
 * reloads. The first loadData forces one player-state refresh. Later activate calls rebuild the
 * adapter items from the stored profile without a refresh. All quests arrive as a single page,
 * because the total equals the list size.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.DonationData;
import com.branelia.kingdoms.BD.model.GuildLevel;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildQuestAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GuildQuestListPage extends PagedListFragment {
	private int tabIndex;
	private PlayerProfile guildData;
	private boolean loaded = false;

	/**
	 * Sorts in place: done quests come first by ascending order; open quests come by descending
	 * type, then ascending order. For example, open quests of types 2 and 1 put type 2 first; two
	 * open type-1 quests with orders 5 and 3 put 3 first.
	 */
	private void sortQuests(List<DonationData> quests) {
		Collections.sort(quests, new Comparator<DonationData>() {
			@Override
			public int compare(DonationData obj1, DonationData obj2) {
				DonationData a = obj1;
				DonationData b = obj2;

				if (a.isDone() && !b.isDone()) {
					return -1;
				} else if (!a.isDone() && b.isDone()) {
					return 1;
				} else if (!a.isDone() && !b.isDone()) {
					if (b.getQuest().getType() == a.getQuest().getType()) {
						return a.getQuest().getOrder()
								- b.getQuest().getOrder();
					} else {
						return b.getQuest().getType()
								- a.getQuest().getType();
					}
				} else {
					return a.getQuest().getOrder()
							- b.getQuest().getOrder();
				}
			}
		});
	}

	private List<DonationData> loadQuests() {
		// Reads from the profile stored by setTabIndex, filtered by the current tab index.
		List<DonationData> list = guildData.getInfo().getEventsByType(tabIndex);
		sortQuests(list);
		return list;
	}

	private void fillHeader() {
		ViewUtil.setText(upContentView, R.id.topDesc, "完成家族任务可以获得家族经验");
		// getLevel2 is treated as current experience, and getLevel as the level shown after "LV".
		int exp = guildData.getInfo().getLevel2();
		int level = guildData.getInfo().getLevel();
		((TextView) upInfoView.findViewById(R.id.level)).setText("LV" + level);
		try {
			// maxExp stays 0 when the table has no entry for the current level.
			GuildLevel levelInfo = (GuildLevel) CacheMgr.guildPropTable.getEntry(level);
			int maxExp = 0;
			if (null != levelInfo) {
				maxExp = levelInfo.getMaxExp();
			}
			((ProgressBar) upInfoView.findViewById(R.id.guildexp)).set(exp,
					maxExp);
			TextView tv = (TextView) upInfoView.findViewById(R.id.guildexpDesc);
			GuildLevel levelNext = null;
			// If the lookup for level + 1 finds no entry or fails, levelNext stays null and the
			// text switches to the max-level label instead of exp/max.
			try {
				levelNext = (GuildLevel) CacheMgr.guildPropTable.getEntry(level + 1);
			} catch (GameException e) {
				e.printStackTrace();
			}
			if (null == levelNext) {
				tv.setText("已满级");
			} else {
				tv.setText(new StringBuilder().append(exp).append("/")
						.append(maxExp));
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		adapter = new GuildQuestAdapter();
		return adapter;
	}

	@Override
	protected void reloadData() {
		super.reloadData();
	}

	public void setTabIndex(int index) {
		this.tabIndex = index;
		guildData = PlayerState.getInstance().getCity();
		open();
		reload();
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		if (!loaded) {
			// Runs only on the first load of this instance, because loaded is set true here and
			// not reset in this class.
			PlayerState.getInstance().refresh(true);
			loaded = true;
		}
		List<DonationData> list = loadQuests();
		page.setTotal(list.size());
		page.setItems(list);
	}

	@Override
	public void onItemSelected(Object item) {
	}

	@Override
	public void activate() {
		// Skipped until the first load completes; before that, the paged load fills the adapter.
		if (adapter != null && loaded) {
			adapter.clear();
			adapter.setItems(loadQuests());
		}
		fillHeader();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("家族任务");
		setUpContent(R.layout.guild_review_top);
		setUpInfo(R.layout.guild_quest_top);
	}

	@Override
	protected String getEmptyDesc() {
		return "暂没有相关任务";
	}

}
