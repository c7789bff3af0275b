/*
 * Shows battle log entries as rows with a formatted time, a title and a templated description.
 * Tapping a row opens either a detail dialog or a text action. getView rebinds everything on each
 * call, and LogClickListener keeps the entry together with its type.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BattleLogEntry;
import com.branelia.kingdoms.BD.sync.AddressTemplate;
import com.branelia.kingdoms.BD.ui.dialog.BattleLogDialog;

import java.util.Date;

public class BattleLogAdapter2 extends BaseListAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.battle_log_item;
	}
	
	@Override
	public void bindView(View v, Object item, int position) {
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			LogViewHolder holder = new LogViewHolder();
			holder.titleView = (TextView) convertView
					.findViewById(R.id.logTitle);
			holder.descView = (TextView) convertView.findViewById(R.id.logDesc);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.time);

			convertView.setTag(holder);
		}
		LogViewHolder holder = (LogViewHolder) convertView.getTag();

		BattleLogEntry item = (BattleLogEntry) getItem(position);
		// The timestamp is scaled by 1000 into the milliseconds Date expects, so 90 becomes 90000.
		// The long literal keeps the product in long arithmetic.
		Date d = new Date(item.getTimestamp()*1000L);
		ViewUtil.setText((View) holder.timeView, (Object) DateUtil.DASH_MINUTE_FORMAT.format(d));
		// Titles that have arguments go through AddressTemplate to be filled in. A null or empty
		// argument array falls back to the plain title.
		if (item.getTitleArgs() != null && item.getTitleArgs().length > 0)
			new AddressTemplate(item.getTitleArgs(), holder.titleView, item.getTitle());
		else
			ViewUtil.setText(holder.titleView, item.getTitle());

		new AddressTemplate(item.getDescArgs(), holder.descView, item
				.getDescTemplate());

		convertView.setOnClickListener(new LogClickListener(item.getType(), item));

		return convertView;
	}

	private static class LogViewHolder {
		TextView titleView;
		TextView descView;
		TextView timeView;
	}
	
	private class LogClickListener implements View.OnClickListener{
		private int action;
		private BattleLogEntry item;
		public LogClickListener(int action, BattleLogEntry item){
			this.action = action;
			this.item = item;
		}
		
		@Override
		public void onClick(View v) {
			// Type 1 opens the full log dialog. Any other type reads the description text back
			// from the tapped row, which is the row this listener was set on, and passes it to the
			// game context.
			if(action == 1){
				new BattleLogDialog(item).showDialog();
			}else{
				GameContext.getInstance().onTextClick(((TextView)v.findViewById(R.id.logDesc)).getText().toString());
			}
		}
	}
}
