package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

/**
 * What the castle's buildings produce: per building its capacity and what it has ready now.
 */
public class ProductionPage extends ListPage {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new ProductionAdapter();
	}

	@Override
	protected void prepare() {
		onInit("生产");
	}

	@Override
	public void activate() {
		super.activate();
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
			ViewUtil.setText(view.findViewById(R.id.level), b.calcRemaining(GameContext.currentSeconds())
					+ "/" + b.getCapacity());
			ViewUtil.setText(view.findViewById(R.id.desc), "");
			new ImageLoader2(b.getConfig().getIconUrl(), view.findViewById(R.id.img));
		}
	}
}
