/*
 * Lists the player's valid pinned fiefs starting at an index, each row showing its map position
 * text. A tap closes the dialog and moves the map view to that fief.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.ListView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

/**
 * The player's pinned (favourite) fiefs from the given index on, one row per fief showing its map
 * position; tapping a row closes the list and moves the map there.
 */
public class MapInfo extends CustomDialog {

	public MapInfo(int from) {
		super("收藏领地", 2);
		bindCloseButton();
		List<Long> pinned = CityState.getValidPinnedIds();
		PinnedAdapter adapter = new PinnedAdapter();
		// The start index is clamped to the list size: with 5 pinned fiefs, from 3 shows the last
		// two and from 8 shows none. subList gives a view of the pinned list, not a copy.
		adapter.setItems(pinned.subList(Math.min(from, pinned.size()), pinned.size()));
		((ListView) dialogView.findViewById(R.id.listView)).setAdapter(adapter);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_search_city, dialogView, false);
	}

	class PinnedAdapter extends BaseListAdapter {
		@Override
		public int getLayoutId() {
			return R.layout.province_item;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			// The item is unboxed once so that the listener captures the fief id as a final long.
			final long fief = ((Long) item).longValue();
			ViewUtil.setText(view, R.id.province, PositionUtil.getPositionText(fief));
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					GameContext.getInstance().getMapView().moveTo(fief, true, true);
				}
			});
		}
	}
}
