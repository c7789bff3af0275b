/*
 * Lists CityState.bonusData's armies on every activation and offers one drafting action. The draft
 * button looks up the barracks building and the first troop kind in CacheMgr.troopPropTable.
 * DraftTask then sends these with the city and manor ids, copies the manor it gets back into
 * bonusData and shows the reward.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.ManorInfoResponse;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.List;

/**
 * The troops stationed in the player's main city, one row per kind with its count; the button below
 * drafts soldiers of the first kind the barracks trains from the manor's population.
 */
public class ArmyPage extends ListPage {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new TroopCountAdapter();
	}

	@Override
	protected void prepare() {
		onInit("部队");
		setBelowButton("征兵", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Building barracks = CityState.bonusData.findBuildingByCfg(BARRACKS);
				List<ItemTemplate> kinds = CacheMgr.troopPropTable.getAll();
				// A missing barracks and an empty troop table stop the draft with the same alert,
				// so get(0) below never runs on an empty list.
				if (barracks == null || kinds.isEmpty()) {
					game.alert("请先建造兵营");
					return;
				}
				// Only the first troop kind in the table is drafted, and the barracks' type id
				// goes as the second argument.
				new DraftTask(kinds.get(0).getId(), barracks.getTypeId()).start();
			}
		});
	}

	@Override
	public void activate() {
		super.activate();
		// Rows come straight from bonusData each time the page is shown, so manor state copied in
		// by DraftTask appears from the next activation on.
		adapter.setItems(CityState.bonusData.getArmies());
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	/** The building group of the barracks (ActionRouter). */
	private static final int BARRACKS = 5410;

	/** Drafts soldiers of a kind from the manor's population at its barracks. */
	private class DraftTask extends BackgroundTask {
		private final int troopType;
		private final int barracks;
		private Item2 result;

		DraftTask(int troopType, int barracks) {
			this.troopType = troopType;
			this.barracks = barracks;
		}

		@Override
		protected void execute() throws GameException {
			// bonusData's long id is narrowed to int for the request.
			ManorInfoResponse drafted = GameServerApi.getInstance().requestTechResearch(CityState.player.getCityId(),
					(int) CityState.bonusData.getId(), troopType, barracks);
			// Copied in within execute, before onSuccess, so bonusData already holds the server's
			// manor state when the result is shown.
			CityState.bonusData.copyFrom(drafted.getManor());
			result = drafted.getReward();
		}

		@Override
		protected void onSuccess() {
			activity.showResult(result, true);
		}

		@Override
		protected String getFailMsg() {
			return "征兵失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "征兵中";
		}
	}

	@Override
	protected String getEmptyDesc() {
		return "暂无部队";
	}

	private static class TroopCountAdapter extends BaseListAdapter {
		@Override
		public int getLayoutId() {
			return R.layout.army_type_item;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			GarrisonUnit unit = (GarrisonUnit) item;
			// A unit without troop info leaves the name and icon views untouched; only the count
			// and the cleared description are set.
			if (unit.getTroopInfo() != null) {
				ViewUtil.setText(view.findViewById(R.id.name), unit.getTroopInfo().getName());
				new ImageLoader2(unit.getTroopInfo().getIconName(), view.findViewById(R.id.img));
			}
			ViewUtil.setText(view.findViewById(R.id.level), String.valueOf(unit.getCount()));
			ViewUtil.setText(view.findViewById(R.id.desc), "");
		}
	}
}
