/*
 * Binds each ServerInfo item into an act_type_item row. Its image loads through ImageLoader2, and
 * its name and description go to text views. A bonus marker shows only while some QuestEntry
 * returned by CityState.getMarchesByCategory for the item's id is active. All binding happens in
 * getView, which caches the row's views in a ViewHolder tag, and bindView is left empty. Tapping a
 * row asks GameContext to open the act with the item's id.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.model.ServerInfo;
import com.branelia.kingdoms.BD.sync.ImageLoader2;

import java.util.List;

public class ActTypeListAdapter extends BaseListAdapter {

	/**
	 * Runs on every bind because a recycled row keeps the previous item's visibility, so the
	 * marker must be shown or hidden each time.
	 */
	private void updateBonus(ServerInfo serverInfo, View bonus) {
		if (hasActiveItem(CityState.getMarchesByCategory(serverInfo.getId()))) {
			ViewUtil.show(bonus);
		} else {
			ViewUtil.hide(bonus);
		}
	}

	/**
	 * Returns at the first active entry. An empty list yields false, so the marker stays hidden.
	 */
	private boolean hasActiveItem(List<QuestEntry> questList) {
		for (QuestEntry questEntry : questList) {
			if (questEntry.isActive()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_type_item;
	}

	@Override
	public void bindView(View view, Object o, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new ViewHolder();
			holder.bonusView = convertView.findViewById(R.id.bonus);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.img);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ServerInfo stat = (ServerInfo) getItem(position);
		new ImageLoader2(stat.getImage(), holder.icon);

		ViewUtil.setText(holder.nameView,
				stat.getName());
		ViewUtil.setText(holder.descView, stat.getDesc());
		updateBonus(stat, holder.bonusView);

		// A new listener on each bind ties the click to this position's item, not to the item the
		// recycled view showed before.
		convertView.setOnClickListener(new ActClickListener(stat));
		return convertView;
	}

	class ViewHolder {
		View bonusView;
		ImageView icon;
		TextView nameView;
		TextView descView;
	}

	private class ActClickListener implements View.OnClickListener {

		private ServerInfo act;

		public ActClickListener(ServerInfo act) {
			this.act = act;
		}

		@Override
		public void onClick(View v) {
			GameContext.getInstance().openAct(
					act.getId());
		}
	}

}
