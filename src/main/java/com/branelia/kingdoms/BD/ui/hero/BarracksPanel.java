/*
 * Lists every troop template from CacheMgr.troopPropTable, each row showing its name, the cost
 * text from RecruitPanel.costText and its icon. Tapping a row opens a new RecruitPanel for that
 * template.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

/**
 * The castle's barracks: the kinds of troops that can be recruited, with their costs; a row opens
 * the recruit page of that troop.
 */
public class BarracksPanel extends ListPage implements AdapterView.OnItemClickListener {

	@Override
	protected BaseListAdapter createListAdapter() {
		BaseListAdapter troops = new TroopTypeAdapter();
		// The items are filled in when the adapter is created, so the list has rows before reload
		// is ever called.
		troops.setItems(CacheMgr.troopPropTable.getAll());
		return troops;
	}

	@Override
	protected void prepare() {
		onInit("募兵所");
		listView.setOnItemClickListener(this);
	}

	/**
	 * Opens the page with the troop list read again.
	 */
	public void reload() {
		// The list is read again from the table after opening, so templates changed since the
		// adapter was built are shown.
		open();
		adapter.setItems(CacheMgr.troopPropTable.getAll());
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Rows that are not an ItemTemplate are ignored, and each tap builds a new RecruitPanel.
		if (item instanceof ItemTemplate)
			new RecruitPanel().showItem((ItemTemplate) item);
	}

	private static class TroopTypeAdapter extends BaseListAdapter {
		@Override
		public int getLayoutId() {
			return R.layout.arm_training_item;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			ItemTemplate troop = (ItemTemplate) item;
			ViewUtil.setText(view.findViewById(R.id.name), troop.getName());
			ViewUtil.setText(view.findViewById(R.id.cost), RecruitPanel.costText(troop));
			new ImageLoader2(troop.getIconName(), view.findViewById(R.id.icon));
		}
	}
}
