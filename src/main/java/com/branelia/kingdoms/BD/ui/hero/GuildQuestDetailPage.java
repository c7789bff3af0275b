/*
 * Shows one guild donation quest: a header of four player resource values; the quest's name,
 * description, reward, icon and optional type; and a list of donation missions looked up by the
 * quest's mission ids. setQuest stores the quest and opens the page. createListAdapter,
 * fillDetails and getRewardItems all read quest, so it must be set before they run.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.DonationData;
import com.branelia.kingdoms.BD.model.DonationMission;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildDonationListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.ArrayList;
import java.util.List;

public class GuildQuestDetailPage extends ListPage {
	private DonationData quest;
	/**
	 * Created in createListAdapter; refreshView calls it and assumes it already exists.
	 */
	private GuildDonationListAdapter rewardAdapter;

	/**
	 * Redraws the header and text fields, then tells the adapter to redraw the mission rows.
	 */
	private void refreshView() {
		fillDetails();
		rewardAdapter.notifyDataSetChanged();
	}

	private void fillDetails() {
		ViewUtil.fillCosts(upInfoView, buildInfoItems(), true,
				CityState.player);
		ViewUtil.setText(upContentView, R.id.name, quest.getQuest().getName());
		ViewUtil.setText(upContentView, R.id.desc, quest.getQuest().getDesc());
		ViewUtil.setText(upContentView, R.id.reward, quest.getQuest().getReward());
		// The icon size is 80 multiplied by the screen density: for example, 160 by 160 at a
		// density of 2.
		new IconLoader(quest.getQuest().getIcon(),
				upContentView.findViewById(R.id.icon), 80 * GameContext.density,
				80 * GameContext.density);
		String typeName = quest.getQuest().getTypeName();
		// The type layout is explicitly hidden or shown on each fill, so a view that is drawn
		// again does not keep an earlier visibility.
		if (TextUtil.isEmpty(typeName)) {
			ViewUtil.hide(upContentView.findViewById(R.id.typeLayout));
		} else {
			ViewUtil.setText(upContentView.findViewById(R.id.typeName),
					typeName);
			ViewUtil.show(upContentView.findViewById(R.id.typeLayout));
		}
	}

	/**
	 * Builds four pairs, each with a fixed numeric code in valueA and a current player amount in
	 * valueB. The amounts are read from CityState.player on every call, so the header shows fresh
	 * values on each activate.
	 */
	private List<IntPair2> buildInfoItems() {
		List<IntPair2> list = new ArrayList<IntPair2>();

		IntPair2 cur = new IntPair2();
		cur.setValueA(1);
		cur.setValueB(CityState.player.getMoney());
		list.add(cur);

		IntPair2 max = new IntPair2();
		max.setValueA(3);
		max.setValueB(CityState.player.getCurrency());
		list.add(max);

		IntPair2 kill = new IntPair2();
		kill.setValueA(9);
		kill.setValueB(CityState.player.getFood());
		list.add(kill);

		IntPair2 hurt = new IntPair2();
		hurt.setValueA(10);
		hurt.setValueB(CityState.player.getMaterial());
		list.add(hurt);

		return list;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		// The adapter gets the quest itself plus the missions resolved from the cached donation
		// table.
		rewardAdapter = new GuildDonationListAdapter(quest);
		rewardAdapter.setItems(getRewardItems());
		return rewardAdapter;
	}

	public void setQuest(DonationData quest) {
		this.quest = quest;
		open();
	}

	@Override
	public void activate() {
		refreshView();
		fillDetails();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("任务详情");
		setUpInfo(R.layout.user_info_head);
		setUpContent(R.layout.guild_detail_top);
	}

	public List<DonationMission> getRewardItems() {
		// Resolves the quest's mission ids against the cached guild donation table.
		return CacheMgr.guildQuestDonateTable.getByIds(quest.getMissionIds());
	}

}
