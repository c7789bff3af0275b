/*
 * Renders rune type rows, each a RuneType with an icon loaded from its URL, a name and a
 * description. getView inflates a row once and keeps its three views in a holder set as the view
 * tag. It rebinds all three fields on every call, so recycled rows never keep old content.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.RuneType;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class HeroRuneTypeAdapter extends BaseListAdapter {

	public int getLayoutId() {
		return R.layout.hero_rune_type_item;
	}

	/**
	 * Not used; getView binds the row itself.
	 */
	public void bindView(View v, Object item, int position) {
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		RuneTypeHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new RuneTypeHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.typeName = (TextView)convertView.findViewById(R.id.typeName);
			holder.desc = (TextView)convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (RuneTypeHolder) convertView.getTag();
		}
		RuneType type = (RuneType)getItem(position);
		new ImageLoader2(type.getIconUrl(), holder.icon);
		ViewUtil.setText((View) holder.typeName, (Object) type.getName());
		ViewUtil.setText((View) holder.desc, (Object) type.getDesc());
		return convertView;
	}

	private static class RuneTypeHolder{
		ImageView icon;
		TextView typeName;
		TextView desc;
	}
}
