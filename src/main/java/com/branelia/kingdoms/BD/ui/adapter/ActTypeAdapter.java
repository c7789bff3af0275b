/*
 * Shows guild quest types as list rows, each with an icon, a name and a description. getView
 * inflates a row or reuses a recycled one, keeping its child views in a ViewHolder stored as the
 * view's tag, then binds the GuildQuestType at that position. bindView is empty, so all binding
 * happens in getView. Tapping a row builds a GuildQuestListPage and passes the type's id as its
 * tab index.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.GuildQuestType;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.hero.GuildQuestListPage;

public class ActTypeAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.act_type_item;
	}

	class ViewHolder {
		ImageView icon;
		TextView name;
		TextView desc;
	}

	@Override
	public void bindView(View itemView, Object value, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.img);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);

			convertView.setTag(holder);
		} else {
			// A recycled row always carries the ViewHolder set when this method inflated it, so
			// the cast relies on every row coming from here.
			holder = (ViewHolder) convertView.getTag();
		}
		final GuildQuestType item = (GuildQuestType) getItem(position);
		// The loader object is not kept; only the constructor call is used to fill holder.icon.
		new ImageLoader2(item.getIcon(), holder.icon);
		ViewUtil.setText(holder.name, item.getName());
		ViewUtil.setText(holder.desc, item.getDesc());
		// A fresh listener is attached on each bind so a recycled row never opens the type it
		// showed before.
		convertView.setOnClickListener(new ItemClickListener(item));
		return convertView;
	}

	private class ItemClickListener implements View.OnClickListener {
		private GuildQuestType item;

		public ItemClickListener(GuildQuestType item) {
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// The type id is used directly as the tab index of the new page.
			new GuildQuestListPage().setTabIndex(item.getId());
		}
	}

}
