/*
 * Lists the guild quest types that currently have quests, under a header of guild level and
 * experience, with a left button that opens the donation log for quest donations. prepare takes
 * the guild profile from PlayerState and fills the header once. Each activate redraws the header
 * and replaces the adapter items with the filtered types.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildLevel;
import com.branelia.kingdoms.BD.model.GuildQuestType;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.protocol.GuildDonateLogEventType;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.adapter.ActTypeAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.List;

public class GuildQuestTabPage extends ListPage {
	private PlayerProfile guildData = null;

	/**
	 * Shows exp/maxExp, with maxExp 0 when the level has no table entry. Unlike the quest list
	 * page, it always shows the numbers and never a max-level label.
	 */
	private void fillHeader() {
		int exp = guildData.getInfo().getLevel2();
		int level = guildData.getInfo().getLevel();
		((TextView) upInfoView.findViewById(R.id.level)).setText("LV" + level);
		try {
			GuildLevel levelInfo = (GuildLevel) CacheMgr.guildPropTable.getEntry(level);
			int maxExp = 0;
			if (null != levelInfo){
				maxExp = levelInfo.getMaxExp();
			}
			((ProgressBar)upInfoView.findViewById(R.id.guildexp)).set(exp, maxExp);
			((TextView)upInfoView.findViewById(R.id.guildexpDesc)).setText(
					new StringBuilder().append(exp).append("/").append(maxExp).toString());
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Keeps the order of the cached type table and includes only the types for which the guild
	 * profile reports events.
	 */
	private List<GuildQuestType> filterQuestTypes() {
		List<GuildQuestType> result = new ArrayList<GuildQuestType>();
		for (GuildQuestType gqt : CacheMgr.guildQuestTypeTable.getList()) {
			if (guildData.getInfo().hasEvents(gqt.getId())) {
				result.add(gqt);
			}
		}
		return result;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return new ActTypeAdapter();
	}

	@Override
	protected View createLeftView() {
		SunkenButton infoBtn = new SunkenButton("", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guild id is read when the button is clicked, not when the view is built.
				int guildId = PlayerState.getInstance().getCityId();
				new DonateLogScreen().load(guildId, GuildDonateLogEventType.GUILD_DONATE_LOG_EVENT_QUEST.code);
			}
		});
		infoBtn.setName("捐献日志");
		return infoBtn.getView();
	}

	@Override
	public void activate() {
		// The base activation runs first; the header and items are then refilled from guildData.
		super.activate();
		fillHeader();
		if (adapter != null) {
			adapter.clear();
			adapter.setItems(filterQuestTypes());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void prepare() {
		super.onInit("家族任务");
		setUpInfo(R.layout.guild_quest_top);
		guildData = PlayerState.getInstance().getCity();
		fillHeader();
	}

	/**
	 * Only opens the page; the items and header are rebuilt when activate runs.
	 */
	public void refresh() {
		open();
	}
}
