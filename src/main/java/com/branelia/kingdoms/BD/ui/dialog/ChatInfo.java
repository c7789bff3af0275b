/*
 * Filters the troop state's marches down to those that belong to the player's own camp and target
 * the player's own ground. Each one is listed as a row with its origin, destination and troop
 * count. When none match, a notice shows in the mode field; otherwise that field is blanked. The
 * list is built once in the constructor, so marches that change later appear only in a newly made
 * dialog.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reinforcements under way: the marches of the player's own camp toward the player's own fiefs,
 * one row each (from where to where, with how many troops).
 */
public class ChatInfo extends CustomDialog {

	public ChatInfo() {
		super("增援", 2);
		bindCloseButton();
		List<MarchInfo> reinforcements = new ArrayList<MarchInfo>();
		for (MarchInfo march : CityState.troopState.getMarches()) {
			// Both checks must hold, so a march of the own camp toward someone else's fief is left
			// out.
			if (march.isOwnCamp() && march.isTargetOwn()) {
				reinforcements.add(march);
			}
		}
		ViewUtil.setText(dialogView, R.id.mode, reinforcements.isEmpty() ? "没有正在增援的部队" : "");
		MarchAdapter adapter = new MarchAdapter();
		adapter.setItems(reinforcements);
		((ListView) dialogView.findViewById(R.id.listView)).setAdapter(adapter);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_search_city, dialogView, false);
	}

	static class MarchAdapter extends BaseListAdapter {
		@Override
		public int getLayoutId() {
			return R.layout.province_item;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			MarchInfo march = (MarchInfo) item;
			ViewUtil.setText(view, R.id.province, march.getOrigin().getTitle() + " → "
					+ march.getDestination().getTitle() + "  兵力" + march.getTroops());
		}
	}
}
