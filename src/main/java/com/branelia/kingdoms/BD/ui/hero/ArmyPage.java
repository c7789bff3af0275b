package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

/**
 * The troops stationed in the player's main city, one row per kind with its count.
 */
public class ArmyPage extends ListPage {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new TroopCountAdapter();
	}

	@Override
	protected void prepare() {
		onInit("部队");
	}

	@Override
	public void activate() {
		super.activate();
		long cityId = CityState.bonusData.getId();
		adapter.setItems(CityState.messages.getBatch(cityId).getItems());
		adapter.notifyDataSetChanged();
		updateEmptyState();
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
			if (unit.getTroopInfo() != null) {
				ViewUtil.setText(view.findViewById(R.id.name), unit.getTroopInfo().getName());
				new ImageLoader2(unit.getTroopInfo().getIconName(), view.findViewById(R.id.img));
			}
			ViewUtil.setText(view.findViewById(R.id.level), String.valueOf(unit.getCount()));
			ViewUtil.setText(view.findViewById(R.id.desc), "");
		}
	}
}
