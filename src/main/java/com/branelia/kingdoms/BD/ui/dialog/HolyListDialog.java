package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.invoker.FetchFiefInvoker;
import com.branelia.kingdoms.BD.model.HolyCategory;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Holy fiefs, one row per fief (its name): the holy towns region by region, the fiefs of one kind
 * (1 holy capitals, 2 holy fiefs) over every category, or the capitals and fiefs of one category.
 * A row shows its fief on the map.
 */
public class HolyListDialog extends CustomDialog {

	public HolyListDialog() {
		super("圣城", 2);
		List<Long> towns = new ArrayList<Long>();
		for (Integer region : CacheMgr.holyFiefTable.getRegionIds()) {
			towns.addAll(CacheMgr.holyFiefTable.getFiefIds(region.intValue()));
		}
		showFiefs(towns);
	}

	public HolyListDialog(int kind) {
		super(kind == 1 ? "圣都" : "圣地", 2);
		List<Long> fiefs = new ArrayList<Long>();
		for (HolyCategory category : CacheMgr.holyCategoryTable.getAllCategories()) {
			fiefs.addAll(CacheMgr.holyFiefTable.getFiefIdsByTypeAndRegion((byte) kind, category.getId()));
		}
		showFiefs(fiefs);
	}

	public HolyListDialog(HolyCategory category) {
		super(category.getName(), 2);
		List<Long> fiefs = new ArrayList<Long>();
		fiefs.addAll(CacheMgr.holyFiefTable.getFiefIdsByTypeAndRegion((byte) 1, category.getId()));
		fiefs.addAll(CacheMgr.holyFiefTable.getFiefIdsByTypeAndRegion((byte) 2, category.getId()));
		showFiefs(fiefs);
	}

	private void showFiefs(List<Long> fiefs) {
		bindCloseButton();
		TownAdapter adapter = new TownAdapter(this);
		adapter.setItems(fiefs);
		((ListView) dialogView.findViewById(R.id.listView)).setAdapter(adapter);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_search_city, dialogView, false);
	}

	/** A row names the fief; a tap fetches it from the server and shows it on the map. */
	static class TownAdapter extends BaseListAdapter {
		private final CustomDialog dialog;

		TownAdapter(CustomDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public int getLayoutId() {
			return R.layout.province_item;
		}

		@Override
		public void bindView(View view, final Object item, int position) {
			ViewUtil.setText(view, R.id.province, CacheMgr.holyFiefTable.getFiefName((Long) item));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.close();
					new FetchFiefInvoker((Long) item).start();
				}
			});
		}
	}
}
