/*
 * Renders battle log entries as rows with a formatted time, a title and a description, and opens
 * an arena result page for a tapped entry. getView inflates a row once and keeps its three
 * TextViews in a holder set as the view tag, then always calls bindView, which refreshes the
 * holder's texts and its item reference.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.BattleLog;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.hero.ArenaResultPage;

import java.util.Date;

public class BattleLogAdapter extends BaseListAdapter implements View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.battle_log_item;
	}

	public void bindView(View view, Object data, int position) {
		BattleLog r = (BattleLog) getItem(position);
		BattleLogHolder holder = (BattleLogHolder) view.getTag();
		holder.item = r;
		// The timestamp is in seconds, and the cast to long comes before the multiply so the
		// millisecond value cannot overflow int; 1700000000 * 1000 would exceed the int range.
		Date date = new Date(((long) r.getTimestamp()) * 1000);
		ViewUtil.setText(holder.time, TextUtil.colorText(DateUtil.DASH_MINUTE_FORMAT.format(date),
				R.color.k7_color1));
		ViewUtil.setText(holder.title, r.getTitle());
		ViewUtil.setText(holder.desc, r.getDesc());
		view.setOnClickListener(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			BattleLogHolder holder = new BattleLogHolder();
			holder.title = (TextView) convertView.findViewById(R.id.logTitle);
			holder.desc = (TextView) convertView.findViewById(R.id.logDesc);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	public void onClick(View v) {
		// The tapped view is the row itself and its tag holds the holder that bindView last
		// updated, so a recycled row opens the entry it currently shows.
		BattleLogHolder holder = (BattleLogHolder) v.getTag();
		new ArenaResultPage().setBattle(holder.item);
	}

	class BattleLogHolder {
		TextView title;
		TextView desc;
		TextView time;
		BattleLog item;
	}

}
