/*
 * Lists building levels with an icon, name, description and state image, and opens an item dialog
 * when a row is tapped. For each level it looks up the matching built Building in the city bonus
 * data and the level's next level. Those two values pick the name format, one of four state
 * images, and the level the tap shows.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.BuildingRequirement;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.ItemDialog2;

public class BuildingLineAdapter extends BaseListAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.building_line;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			BuildingLineViewHolder holder = new BuildingLineViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.stateView = (ImageView) convertView.findViewById(R.id.state);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		}
		BuildingLineViewHolder holder = (BuildingLineViewHolder) convertView
				.getTag();

		BuildingLevel item = (BuildingLevel) getItem(position);
		Building b=CityState.bonusData.findBuilding(item);
		BuildingLevel buildingLevel = item.getNextLevel();
		// Because && binds tighter than ||, the level suffix appears when the level is above 1, or
		// when the building exists and has a next level. For example, a level-1 entry that is not
		// built shows only its name, while level 3 shows Name Lv.3.
		if (item.getLevel()>1 || b != null && buildingLevel != null)
			ViewUtil.setText((View) holder.nameView,
					(Object) (item.getName() + " Lv." + item.getLevel()));
		else				
			ViewUtil.setText((View) holder.nameView, (Object) item.getName());

		// The icon box is 123 by 91 scaled by screen density.
		new IconLoader(item.getIconUrl(), holder.iconView,
				GameContext.density * 123.0F, GameContext.density * 91.0F);
		ViewUtil.setText(holder.descView, item.getDescription());
		// Not built: the state shows building_state_wjs when the entry's requirement check fails,
		// otherwise building_state_kjz.
		if (b == null) {

			boolean requirement = true;
			if (!BuildingRequirement.checkRequirement(item.getKey(),
					item.isLocked())) {
				ViewUtil.setImage(holder.stateView,
						R.drawable.building_state_wjs);
				requirement = false;
			}

			if (requirement)
				ViewUtil.setImage(holder.stateView,
						R.drawable.building_state_kjz);

		} else {

			// Built with no next level gets building_state_ymj. Built with a next level is checked
			// against that next level's requirement, not the current one's.
			if (buildingLevel == null)

				ViewUtil.setImage(holder.stateView,
						R.drawable.building_state_ymj);

			else {

				boolean requirement = true;
				if (!BuildingRequirement.checkRequirement(buildingLevel.getKey(),
						buildingLevel.isLocked())) {
					ViewUtil.setImage(holder.stateView,
							R.drawable.building_state_wjs);
					requirement = false;
				}

				if (requirement)
					ViewUtil.setImage(holder.stateView,
							R.drawable.building_state_ksj);
			}
		}
		// The tap opens the next level when the building is built and has one; otherwise it opens
		// the listed level itself.
		if (b == null || buildingLevel == null)
			convertView.setOnClickListener(new BuildingClickListener(item));
		else
			convertView.setOnClickListener(new BuildingClickListener(buildingLevel));
		return convertView;
	}

	static class BuildingLineViewHolder {
		ImageView iconView;
		ImageView stateView;
		TextView nameView;
		TextView descView;
	}

	private class BuildingClickListener implements View.OnClickListener {
		private BuildingLevel b;

		public BuildingClickListener(BuildingLevel b) {
			this.b = b;
		}

		@Override
		public void onClick(View v) {
			ItemDialog2 dialog=new ItemDialog2();
			dialog.showLevel(b);

		}
	}
}
