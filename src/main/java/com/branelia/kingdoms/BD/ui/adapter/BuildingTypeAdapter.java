/*
 * Shows Message2 items as rows with an icon, title and sender, and opens the message detail when a
 * row is tapped. getView reuses rows through a view holder and rebinds the content and the
 * listener on every call.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Message2;
import com.branelia.kingdoms.BD.sync.ImageLoader2;

public class BuildingTypeAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.building_type_line;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			BuildingTypeViewHolder holder = new BuildingTypeViewHolder();
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.typeIcon);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.buildingTypeName);
			holder.descView = (TextView) convertView
					.findViewById(R.id.buildingTypeDesc);
			convertView.setTag(holder);
		}
		BuildingTypeViewHolder holder = (BuildingTypeViewHolder) convertView
				.getTag();
		// Declared final because the anonymous click listener below captures it. Each bind creates
		// a listener tied to this row's message.
		final Message2 message = (Message2) getItem(position);
		
		ViewUtil.setText((View) holder.nameView, (Object) message.getTitle());
		ViewUtil.setText((View) holder.descView, (Object) message.getSender());
		
		// The message body is passed to ImageLoader2 as the icon's image name.
		new ImageLoader2(message.getBody(),
				holder.iconView);
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GameContext.getInstance().showMessageDetail(message);
			}
		});

		return convertView;
	}

	static class BuildingTypeViewHolder {
		ImageView iconView;
		TextView nameView;
		TextView descView;
	}
}
