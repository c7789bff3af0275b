/*
 * Shows one building level in a dialog: its icon, name, level number and description. When a next
 * level is given, the constructor adds two buttons: the first closes this dialog and opens an
 * ItemDialog2 on that next level, and the second closes. The content is filled in showDialog just
 * before the base dialog is shown, so the level passed to the constructor must already hold its
 * name, icon and description.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class BuildingAlertDialog extends CustomDialog{
	private BuildingLevel building;
	private BuildingLevel nextBuilding;
	
	public BuildingAlertDialog(Building building,boolean freeUpgrade){
		// freeUpgrade picks the next level from the building's config, or null, so only dialogs
		// built with freeUpgrade true get the upgrade button.
		this(building.getConfig(),freeUpgrade ? building.getConfig().getNextLevel() : null);
	}
	
	public BuildingAlertDialog(BuildingLevel building,BuildingLevel nextBuilding){
		// The second base argument is true exactly when no next level exists, which is the case
		// where no buttons are added below.
		super(0, nextBuilding == null);
		this.building = building;
		this.nextBuilding = nextBuilding;	
		if(this.nextBuilding != null){
			addButton(0, "升级", new View.OnClickListener() {
				public void onClick(View v) {
					// This dialog closes before the next-level dialog opens.
					close();
					new ItemDialog2().showLevel(BuildingAlertDialog.this.nextBuilding);
				}
			});
			addButton(1, "关闭", closeListener);
		}
	}

	@Override
	public View createContentView() {
		return game.inflate(R.layout.alert_building);
	}
	
	private void fillDetails() {
		setTitle(building.getName());
		// The icon box is 300 by 153 density-independent units; for example, a density of 2 gives
		// 600 by 306 pixels.
		new IconLoader(building.getIconUrl(), contentView.findViewById(R.id.buildingIcon), 300.0F * GameContext.density, 153.0F * GameContext.density);

		TextView v = (TextView) contentView.findViewById(R.id.level);
		((FrameLayout.LayoutParams) v.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.RIGHT;
		// The level is truncated to int and joined to an empty string, so it displays as plain
		// digits.
		ViewUtil.setText((View) v, (Object) ("" + (int)building.getLevel()));

		ViewUtil.show(contentView, R.id.desc);
		ViewUtil.setText(contentView, R.id.desc, building.getDescription());
	}
	
	@Override
	public void showDialog() {
		fillDetails();
		super.showDialog();
	}
}
