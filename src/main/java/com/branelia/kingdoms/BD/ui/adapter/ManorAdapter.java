package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.GarrisonUnit;

/**
 * The fallen troops lying in the manor's graveyard (GarrisonUnit rows: name and count), for a
 * manor of the given level. A tapped row becomes the selected one.
 */
public class ManorAdapter extends BaseListAdapter {

	private final int manorLevel;
	private GarrisonUnit selected;

	public ManorAdapter(int manorLevel) {
		this.manorLevel = manorLevel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_line;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		final GarrisonUnit unit = (GarrisonUnit) item;
		ViewUtil.setText(view, R.id.name, unit.getTroopInfo().getName());
		ViewUtil.setText(view, R.id.count, "x" + unit.getCount());
		ViewUtil.setText(view, R.id.level, "墓地Lv" + manorLevel);
		view.setSelected(unit.equals(selected));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = unit;
				notifyDataSetChanged();
			}
		});
	}

	/** The row last tapped; null before any. */
	public GarrisonUnit getSelected() {
		return selected;
	}
}
