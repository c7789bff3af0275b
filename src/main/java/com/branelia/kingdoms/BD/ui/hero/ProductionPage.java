/*
 * Lists the buildings of CityState.bonusData with each one's ready amount over its capacity, and
 * collects production through ReceiveTask. A row click collects for that building and the bottom
 * button collects for all; both run as a BackgroundTask and show the lord's result when done. The
 * list is rebuilt from bonusData on every activate.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.ManorQueryResult;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

/**
 * What the castle's buildings produce: per building its capacity and what it has ready now. A
 * building's row takes what it has made into the lord's account; the button below takes all.
 */
public class ProductionPage extends ListPage implements AdapterView.OnItemClickListener {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new ProductionAdapter();
	}

	@Override
	protected void prepare() {
		onInit("生产");
		listView.setOnItemClickListener(this);
		setBelowButton("全部收获", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ReceiveTask(null).start();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Any clicked item that is not a Building is ignored.
		if (item instanceof Building)
			new ReceiveTask((Building) item).start();
	}

	/** Takes what one building (or, without one, every building) has made. */
	private class ReceiveTask extends BackgroundTask {
		private final Building building;
		private Item2 result;

		ReceiveTask(Building building) {
			this.building = building;
		}

		@Override
		protected void execute() throws GameException {
			// A null building means collect all: the server's all-collect answer is the whole
			// result, and bonusData is not touched on this path.
			if (building == null) {
				result = GameServerApi.getInstance().requestManorReceiveAll();
			} else {
				ManorQueryResult received = GameServerApi.getInstance().requestManorReceive(building.getTypeId());
				// Copies the returned fief state into the shared bonusData, so the next rebuild of
				// the list shows this building's new amounts.
				CityState.bonusData.copyFrom(received.getFief());
				result = received.getLord();
			}
		}

		@Override
		protected void onSuccess() {
			activity.showResult(result, true);
		}

		@Override
		protected String getFailMsg() {
			return "收获失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "收获中";
		}
	}

	@Override
	public void activate() {
		super.activate();
		// The adapter is cleared first so nothing stays listed when bonusData is null;
		// updateEmptyState then reflects the cleared or refilled list.
		adapter.clear();
		if (CityState.bonusData != null)
			adapter.setItems(CityState.bonusData.getBuildings());
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	@Override
	protected int getRefreshInterval() {
		// The ready amounts grow with time.
		return 1000;
	}

	private static class ProductionAdapter extends BaseListAdapter {
		@Override
		public int getLayoutId() {
			return R.layout.army_type_item;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			Building b = (Building) item;
			ViewUtil.setText(view.findViewById(R.id.name), b.getConfig().getName());
			// Shows the ready amount over capacity, e.g. 35/100. The ready amount is computed at
			// the current game seconds, so each redraw shows the latest value.
			ViewUtil.setText(view.findViewById(R.id.level), b.calcRemaining(GameContext.currentSeconds())
					+ "/" + b.getCapacity());
			ViewUtil.setText(view.findViewById(R.id.desc), "");
			new ImageLoader2(b.getConfig().getIconUrl(), view.findViewById(R.id.img));
		}
	}
}
