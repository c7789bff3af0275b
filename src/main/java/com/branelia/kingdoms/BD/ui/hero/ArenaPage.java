/*
 * Drives one paged list that switches between two sources: the rivals built from
 * CityState.cityInfo and the log served by ArenaLogTab. The showLog flag picks the adapter on the
 * list, the below button's text and the branch loadData takes, so showTab changes all of these
 * together. The header above the list comes from the cached rank and CacheMgr's reward tables and
 * is rebuilt on prepare and on every activation. Rival taps, the line-up button and the merit
 * button each start their own task or page.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.ArenaBattle;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.protocol.AttackType;
import com.branelia.kingdoms.BD.protocol.CountInfo3;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 巅峰战场: the player's rank with the merit it earns, the lords ranked just above to challenge (a
 * tap attacks and shows the battle on ArenaResultPage), the arena log (ArenaLogTab), the line-up
 * (ArenaSetTroopPage) and the rank reward.
 */
public class ArenaPage extends PagedListFragment {

	/**
	 * Keeps its own adapter and state across tab switches; it draws into upContentView once
	 * prepare has handed it that container.
	 */
	private final ArenaLogTab logTab = new ArenaLogTab();
	private BaseListAdapter rivals;
	/**
	 * false means the rivals are shown; loadData, getEmptyDesc and activate all branch on this
	 * flag.
	 */
	private boolean showLog = false;
	private final View.OnClickListener switchTab = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showTab(!showLog);
		}
	};

	public void show() {
		open();
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		rivals = new RivalAdapter();
		return rivals;
	}

	@Override
	protected View createLeftView() {
		return new SunkenButton("配置队伍", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ArenaSetTroopPage().show();
			}
		}).getView();
	}

	@Override
	protected View createRightView() {
		return new SunkenButton("领取功勋", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new RewardTask().start();
			}
		}).getView();
	}

	@Override
	protected void prepare() {
		onInit("巅峰战场");
		setUpContent(R.layout.list_title);
		logTab.setContainer(upContentView);
		setBelowButton("战斗日志", switchTab);
		refreshInfo();
	}

	@Override
	public void activate() {
		refreshInfo();
		super.activate();
		// The line-up or a battle may have moved the rank, and with it the rivals.
		if (!showLog)
			reload();
	}

	/** The rivals, or the arena log. */
	private void showTab(boolean log) {
		showLog = log;
		// Both the inherited adapter field and the ListView are switched, so later reloads draw
		// from the new source.
		adapter = log ? logTab.getAdapter() : rivals;
		listView.setAdapter(adapter);
		setBelowButton(log ? "挑战对手" : "战斗日志", switchTab);
		if (log)
			logTab.reload();
		else
			ViewUtil.show(upContentView.findViewById(R.id.listTitle));
		reload();
	}

	/** The rank, the merit it earns and when the claimable merit fills up. */
	private void refreshInfo() {
		// Skips the update when the header view or the city info is not there yet.
		if (upContentView == null || CityState.cityInfo == null)
			return;
		int rank = CityState.cityInfo.getRank();
		StringBuilder sb = new StringBuilder();
		// A rank of 0 or below means the player is not on the board. Rank 3, for example, shows
		// the merit from arenaRewardTable.getReward(3).
		if (rank > 0)
			sb.append("当前排名第").append(rank).append("名,可领功勋")
					.append(CacheMgr.arenaRewardTable.getReward(rank));
		else
			sb.append("尚未配置出战队伍,当前未上榜");
		sb.append("<br>").append(CacheMgr.arenaRewardResetTimeTable.getTimeText());
		ViewUtil.setText(upContentView.findViewById(R.id.listTitle), sb.toString());
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		if (showLog) {
			logTab.load(page);
			return;
		}
		// Users are loaded in one call for all rival ids, then matched back in the order of
		// getRivals(), so the list keeps the server's order. A rival whose user did not load is
		// left out, and setTotal counts only the matched rivals.
		List<Integer> ids = new ArrayList<Integer>();
		for (CountInfo3 c : CityState.cityInfo.getRivals())
			ids.add(c.getCount());
		List<RecordWrapper> users = CacheMgr.userCache.loadUsers(ids);
		List<Rival> list = new ArrayList<Rival>();
		for (CountInfo3 c : CityState.cityInfo.getRivals()) {
			for (RecordWrapper user : users) {
				// The ids are compared as int values, through intValue() on both sides.
				if (user.getId().intValue() == c.getCount().intValue())
					list.add(new Rival(user, c.getTotal()));
			}
		}
		page.setItems(list);
		page.setTotal(list.size());
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		updateEmptyState();
	}

	@Override
	protected String getEmptyDesc() {
		// While the log is shown, the log tab's title serves as the empty text.
		return showLog ? logTab.getTitle() : "暂时没有可以挑战的对手";
	}

	@Override
	public void onItemSelected(Object item) {
		if (item instanceof Rival)
			new AttackTask((Rival) item).start();
	}

	/** A lord ranked above the player. */
	private static class Rival {
		final RecordWrapper user;
		/**
		 * The rank sent with the rival (CountInfo3.getTotal). It is shown as 第N名 and passed to the
		 * attack request.
		 */
		final int rank;

		Rival(RecordWrapper user, int rank) {
			this.user = user;
			this.rank = rank;
		}
	}

	private class RivalAdapter extends BaseListAdapter {
		@Override
		public int getLayoutId() {
			return R.layout.item_line;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			Rival r = (Rival) item;
			ViewUtil.setText(view, R.id.name, r.user.getTitle());
			ViewUtil.setText(view, R.id.count, "第" + r.rank + "名");
			ViewUtil.setText(view, R.id.level, "挑战");
		}
	}

	private class AttackTask extends BackgroundTask {
		private final Rival rival;
		private ArenaBattle battle;

		AttackTask(Rival rival) {
			this.rival = rival;
		}

		@Override
		protected void execute() throws GameException {
			// The attack sends the rival's id and rank. Only the hero part of the response, an
			// ArenaBattle, is kept, for ArenaResultPage.
			battle = GameServerApi.getInstance().requestArenaAttack(rival.user.getId(),
					AttackType.E_BATTLE_ARENA_ATTACK.getValue(), rival.rank).getHero();
		}

		@Override
		protected void onSuccess() {
			new ArenaResultPage().setBattle(battle);
		}

		@Override
		protected String getFailMsg() {
			return "挑战失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "挑战中";
		}
	}

	private class RewardTask extends BackgroundTask {
		private Item2 reward;

		@Override
		protected void execute() throws GameException {
			// Asks for the reward of the rank cached in cityInfo at the moment of the tap.
			reward = GameServerApi.getInstance().requestRankReward(CityState.cityInfo.getRank());
		}

		@Override
		protected void onSuccess() {
			reward.setMessage("领取功勋成功");
			game.showItemDialog(reward, true, false, true);
		}

		@Override
		protected String getFailMsg() {
			return "领取功勋失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "领取中";
		}
	}
}
