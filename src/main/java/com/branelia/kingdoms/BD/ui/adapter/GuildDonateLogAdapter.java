/*
 * Shows each GuildDonateLog in the list as one row with its describe() text. getView inflates the
 * row layout only when no recycled view is passed in, caches the description TextView in a holder
 * stored as the view's tag, and then binds the item at the given position. bindView is left empty,
 * so getView does all of the binding.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.GuildDonateLog;
import com.branelia.kingdoms.BD.R;

/**
 * 联盟捐赠日志适配器
 * Guild donation log adapter
 */
public class GuildDonateLogAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		//布局ID - Layout ID
		return R.layout.guild_donate_log_line;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DonateLogHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new DonateLogHolder();
			//捐赠描述
			//Donation description
			holder.descText = (TextView) convertView.findViewById(R.id.desc);
			// Keeping the holder in the tag lets later calls that pass this recycled view skip the
			// findViewById lookup.
			convertView.setTag(holder);
		} else {
			holder = (DonateLogHolder) convertView.getTag();
		}
		//获取位置项
		//Get position item
		GuildDonateLog log = (GuildDonateLog) getItem(position);
		ViewUtil.setText(holder.descText, log.describe());
		return convertView;
	}

	private static class DonateLogHolder {
		//捐赠描述
		//Donation description
		TextView descText;
	}

}
