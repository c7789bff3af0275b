package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroInfoAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

/**
 * Picks the general who leads the player's side of a war: the player's heroes, the current
 * general first; a tap sends the choice.
 */
public class WarGeneralWindow extends ListPage implements AdapterView.OnItemClickListener {

	private SiegeInfo warInfo;
	private long generalId;

	public void open(SiegeInfo warInfo, long generalId) {
		this.warInfo = warInfo;
		this.generalId = generalId;
		open();
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroInfoAdapter();
	}

	@Override
	protected void prepare() {
		onInit("选择将领");
		listView.setOnItemClickListener(this);
	}

	@Override
	public void activate() {
		super.activate();
		java.util.List<Officer> heroes = CityState.cities.getHeroes();
		for (int i = 0; i < heroes.size(); i++) {
			if (heroes.get(i).getCityId() == generalId) {
				heroes.add(0, heroes.remove(i));
				break;
			}
		}
		adapter.setItems(heroes);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (item instanceof Officer)
			new SelectTask((Officer) item).start();
	}

	private class SelectTask extends BackgroundTask {
		private final Officer hero;

		SelectTask(Officer hero) {
			this.hero = hero;
		}

		@Override
		protected void execute() throws GameException {
			// 1 for the sallying side, 2 for the attacking side.
			int side = warInfo.isSallySide() || warInfo.isSallyPending() ? 1 : 2;
			GameServerApi.getInstance().requestFiefHeroSelect(warInfo.getSiegeId(), hero.getCityId(), side);
		}

		@Override
		protected void onSuccess() {
			generalId = hero.getCityId();
			dismiss();
		}

		@Override
		protected String getFailMsg() {
			return "选择将领失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "请稍候";
		}
	}
}
