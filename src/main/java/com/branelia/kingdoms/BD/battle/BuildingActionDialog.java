/*
 * Shows a dialog for one building: its name, icon, level and description fill the content view
 * just before it is shown. Up to three buttons revive heroes through the manor screen, open the
 * upgrade dialog for the next level, or close. Each action button closes this dialog before
 * opening the next screen.
 */
package com.branelia.kingdoms.BD.battle;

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
import com.branelia.kingdoms.BD.ui.dialog.ItemDialog2;
import com.branelia.kingdoms.BD.ui.hero.ManorReviveScreen;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class BuildingActionDialog extends CustomDialog {
	private BuildingLevel building;
	private BuildingLevel upgradeBuilding;
	
	/**
	 * When noUpgradable is true, the upgrade target is the config's next level, and that flag also
	 * picks the value passed to the superclass; otherwise no upgrade button is added.
	 */
	public BuildingActionDialog(Building building, boolean noUpgradable) {
		super(noUpgradable ? 1 : 0);
		this.building = building.getConfig();
		this.upgradeBuilding = noUpgradable ? building.getConfig().getNextLevel() : null;
		addButton(0, "复活英魂", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				// Qualified so the BuildingLevel field is passed, not the constructor's Building
				// parameter of the same name.
				new ManorReviveScreen().setManor(BuildingActionDialog.this.building);
			}
		});
		
		// A null next level also leaves the upgrade button out.
		if(this.upgradeBuilding != null)
		{
			addButton(1, "升级", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new ItemDialog2().showLevel(upgradeBuilding);
				}
			});
		}
		
		addButton(2, "关闭", closeListener);
	}

	@Override
	public View createContentView() {
		return game.inflate(R.layout.alert_building);
	}
	
	private void fillBuildingInfo() {
		setTitle(building.getName());
		new IconLoader(building.getIconUrl(), contentView.findViewById(R.id.buildingIcon), 300 * GameContext.scale, 153 * GameContext.scale);
		TextView level = (TextView) contentView.findViewById(R.id.level);
		FrameLayout.LayoutParams levelLayout = (FrameLayout.LayoutParams) level.getLayoutParams();
		// Pins the level label to the bottom-right corner of its frame.
		levelLayout.gravity = Gravity.RIGHT | Gravity.BOTTOM;		
		ViewUtil.setText(level, "Lv" + (int) building.getLevel());
		ViewUtil.show(contentView, R.id.desc);
		ViewUtil.setText(contentView, R.id.desc, building.getDescription());
	}

	@Override
	public void showDialog() {
		// Content is filled before the superclass shows the dialog, so contentView must already
		// exist here.
		fillBuildingInfo();
		super.showDialog();
	}
}
