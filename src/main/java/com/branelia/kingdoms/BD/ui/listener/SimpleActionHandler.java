/*
 * Handles building clicks with a single special case: group 5991 opens the army page. Every other
 * building gets the plain alert dialog, created with false as its flag and with no active-build
 * check.
 */
package com.branelia.kingdoms.BD.ui.listener;

import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.ui.CastleScroller;
import com.branelia.kingdoms.BD.ui.dialog.BuildingAlertDialog;
import com.branelia.kingdoms.BD.ui.hero.ArmyPage;

public class SimpleActionHandler implements CastleScroller.OnBuildingClickListener{

	@Override
	public void handleAction(Building model) {
		BuildingLevel cfg = model.getConfig();
		int groupId = cfg.getGroupId();
		switch(groupId){
			
			case 5991:
				new ArmyPage().open();
				break;
			
			default:
				BuildingAlertDialog  dialog = new BuildingAlertDialog(model,false);
				dialog.showDialog();
				break;
		}
	}

}
