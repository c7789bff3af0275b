/*
 * Shows the ranking entries from the cached rank table and opens the matching MissionReward page
 * when a row is tapped. Rows reuse a view holder that also carries the entry, which the shared
 * click listener reads.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.RankEntry;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

public class RankingList extends ListPage {

	@Override
	protected BaseListAdapter createListAdapter() {
		RankingAdapter adapter = new RankingAdapter();
		// The list is filled once, when the adapter is created; later table changes are not picked
		// up here.
		adapter.addItems(CacheMgr.propRankTable.getSortedRanks());

		return adapter;
	}

	@Override
	protected void prepare() {
		super.onInit("排行榜");
	}

	class RankingAdapter extends BaseListAdapter implements View.OnClickListener {

		@Override
		public int getLayoutId() {
			return R.layout.act_type_item;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			// The entry comes from the position. The icon comes from getSubtitle and the
			// description from getAvatar passed through formatText.
			RankEntry entry = (RankEntry) getItem(position);
			ViewHolder holder = (ViewHolder) view.getTag();
			new ImageLoader2(entry.getSubtitle(), holder.icon);
			ViewUtil.setText(holder.nameView, entry.getName());
			ViewUtil.setText(holder.descView, ViewUtil.formatText(entry.getAvatar()));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = GameContext.getInstance().inflate(
						getLayoutId());
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.img);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.name);
				holder.descView = (TextView) convertView
						.findViewById(R.id.desc);
				convertView.setTag(holder);
				// The listener and holder are attached only when a row is first inflated; recycled
				// rows keep them.
				convertView.setOnClickListener(this);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Set on every call, so a recycled row's click acts on the entry now shown rather than
			// the one it held before.
			holder.item = (RankEntry) getItem(position);
			bindView(convertView, getItem(position), position);
			return convertView;
		}

		@Override
		public void onClick(View v) {
			if (v instanceof ViewGroup) {
				ViewHolder holder = (ViewHolder) v.getTag();
				RankEntry entry = holder.item;
				// The page depends on the entry's type; for types without a page, nothing opens.
				MissionReward mr = MissionReward.create(entry);
				if (mr != null) {
					mr.setItem(entry);
				}
			}
		}

		class ViewHolder {
			ImageView icon;
			TextView nameView;
			TextView descView;
			RankEntry item;
		}
	}
}
