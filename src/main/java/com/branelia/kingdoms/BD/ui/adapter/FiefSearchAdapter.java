/*
 * List adapter for fief search results, each row bound from a BuildingTroopView. All binding
 * happens in getView, so bindView is left empty. Tapping a row first calls the optional callback's
 * onCancel, then moves the game map to the row's battle target.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.BuildingTroopView;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;

public class FiefSearchAdapter extends BaseListAdapter{

	/**
	 * May be null. The click handler checks it before calling onCancel.
	 */
	private Callback callback;

	public FiefSearchAdapter(Callback callback) {
		this.callback = callback;
	}

	@Override
	public int getLayoutId() {
		return R.layout.search_fief_item;
	}

	@Override
	public void bindView(View convertView, Object item, int index) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FiefHolder h;
		// A new row gets its holder cached in the tag, and a recycled row reuses it.
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			h = new FiefHolder();
			h.icon = (ImageView) convertView.findViewById(R.id.icon);
			h.scaleName = (TextView) convertView.findViewById(R.id.scaleName);
			h.name = (TextView) convertView.findViewById(R.id.name);
			h.lord = (TextView) convertView.findViewById(R.id.lord);
			h.troop = (TextView) convertView.findViewById(R.id.troop);
			h.fiefState = (ImageView)convertView.findViewById(R.id.fiefState);
			convertView.setTag(h);
		}
		h = (FiefHolder) convertView.getTag();

		BuildingTroopView entry = (BuildingTroopView)getItem(position);

		// The icon size scales with the display factor. With scale 2, for example, it is 160 by
		// 160.
		new IconLoader(entry.getBuildingName(), h.icon, 80 * GameContext.scale, 80 * GameContext.scale);
		ViewUtil.setText((View) h.scaleName, (Object) entry.getBuildingDesc());
		// The name line joins two fields as "icon (state)". With "A" and "B" it reads "A (B)".
		ViewUtil.setText((View) h.name, (Object) (entry.getBuildingIcon() + " (" + entry.getBuildingState() + ")"));

		// One line joins the level and count fields, each after its own fixed label.
		StringBuilder lordText = new StringBuilder("兵力:" + entry.getBuildingLevel() + "  ");
		lordText.append("(将:" + entry.getBuildingCount() + ")");
		ViewUtil.setText((View) h.lord, (Object) lordText.toString());

		String fiefState = entry.getBuildingType();
		// Both branches are needed because rows are recycled. A null type must hide an image left
		// by an earlier entry.
		if (null != fiefState) {
			ViewUtil.show(h.fiefState);
			ViewUtil.setImage((View) h.fiefState, (Object) fiefState);
		}else {
			ViewUtil.hide(h.fiefState);
		}
		
		ViewUtil.setText(h.troop, entry.getCostText(), true);

		// A new listener is set on every bind, so a recycled row moves to the current entry's
		// building.
		convertView.setOnClickListener(new FiefClickListener(entry.getBuilding()));
		return convertView;
	}


	private class FiefClickListener implements OnClickListener {
		private BattleTarget2 item;

		public FiefClickListener(BattleTarget2 item) {
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// onCancel runs before the map moves.
			if (callback != null)
				callback.onCancel();

			GameContext.getInstance().getMapView()
			.moveTo(item.getBattleId(), true, true);
		}
	}

	private static class FiefHolder {
		ImageView icon;
		TextView scaleName;
		TextView name;
		TextView lord;
		TextView troop;
		ImageView fiefState;
	}
}
