/*
 * Fills a grid of hero cards, each an ItemInfo2, with an icon 81 times GameContext.scale on each
 * side, a quality badge and a name. Tapping a card opens HeroDetailDialog. The card's quality is
 * looked up in heroQualityTable, and that result decides both whether the badge is shown and
 * whether the card gets a click listener.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.model.Notice2;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.sync.ViewImageTask;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.dialog.HeroDetailDialog;
import com.branelia.kingdoms.BD.error.GameException;

public class HeroStatisticsAdapter extends BaseListAdapter {

	public int getLayoutId() {
		return R.layout.hero_statistics_grid;
	}

	public void bindView(View v, Object item, int position) {
		
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		StatisticsHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new StatisticsHolder();
			holder.starLayout = convertView.findViewById(R.id.starLayout);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.rank = (TextView)convertView.findViewById(R.id.rank);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (StatisticsHolder) convertView.getTag();
		}
		ItemInfo2 item = (ItemInfo2)getItem(position);
		// The star row is hidden on every card.
		ViewUtil.hide(holder.starLayout);
		new IconLoader(item.getIconUrl(), holder.icon, GameContext.scale * 81.0F,
				GameContext.scale * 81.0F);
		try {
			// When the quality has an entry, its subtitle is loaded into the rank view and a tap
			// opens the detail dialog with that entry. With no entry the card is not tappable. A
			// GameException also hides the rank view.
			Notice2 notice = (Notice2) CacheMgr.heroQualityTable.getEntry(item.getQuality());
			if(notice != null){
				ViewUtil.show((View) holder.rank);
				new ViewImageTask(notice.getSubtitle(), holder.rank);
				convertView.setOnClickListener(new StatisticsClickListener(item, notice));
			}else
				convertView.setOnClickListener(null);
		} catch (GameException e) {
			ViewUtil.hide((View) holder.rank);
			convertView.setOnClickListener(null);
		}
		ViewUtil.setText((View) holder.name, (Object) item.getName());
		return convertView;
	}

	private static class StatisticsHolder{
		View starLayout;
		ImageView icon;
		TextView rank;
		TextView name;
	}
	
	private class StatisticsClickListener implements View.OnClickListener{
		private ItemInfo2 item;
		private Notice2 notice;
		
		public StatisticsClickListener(ItemInfo2 item, Notice2 notice) {
			this.item = item;
			this.notice = notice;
		}

		public void onClick(View v) {
			new HeroDetailDialog(item, null, notice).showDialog();
		}
		
	}
	
}
