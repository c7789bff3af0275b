/*
 * Routes a click on a castle building by the group id of its current level config. Fixed group ids
 * open dedicated pages or dialogs. Any other building gets an alert dialog: the active-build
 * variant when the building reports an active build, otherwise the plain one. Every dialog here is
 * created with true as its second argument.
 */
package com.branelia.kingdoms.BD.ui.listener;

import com.branelia.kingdoms.BD.battle.BuildingActionDialog;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.ui.CastleScroller;
import com.branelia.kingdoms.BD.ui.dialog.ActiveBuildAlertDialog;
import com.branelia.kingdoms.BD.ui.dialog.BuildingAlertDialog;
import com.branelia.kingdoms.BD.ui.dialog.BuildingInfoDialog;
import com.branelia.kingdoms.BD.ui.hero.ArmyPage;
import com.branelia.kingdoms.BD.ui.hero.BarracksPanel;
import com.branelia.kingdoms.BD.ui.hero.ConstructionListScreen;
import com.branelia.kingdoms.BD.ui.hero.HeroMenuPage;
import com.branelia.kingdoms.BD.ui.hero.ProductionPage;

public class ActionRouter implements CastleScroller.OnBuildingClickListener{

	@Override
	public void handleAction(Building model) {
		BuildingLevel cfg = model.getConfig();
		int groupId = cfg.getGroupId();
		switch(groupId){
			
		case 5410:
			new BarracksPanel().open();
			break;
			
		// These six groups all share the same info dialog.
		case 5420:
		case 5430:
		case 5440:
		case 5450:
		case 5460:
		case 5470:
			new BuildingInfoDialog(model,true).showDialog();
			break;
			
		case 5060:
			new BuildingActionDialog(model,true).showDialog();
			break;
			
		case 5480:
			new ProductionPage().open();
			break;
		
		// These two pages are shown through reload rather than open; in ConstructionListScreen,
		// reload just calls open.
		case 5600:
			new HeroMenuPage().reload();
			break;
			
		case 5990:
			new ConstructionListScreen().reload();
			break;
			
		case 5991:
			new ArmyPage().open();
			break;
			
		default:
			// The active-build type is passed in so the dialog can show the build that is under
			// way.
			if (model.hasActiveBuild()) {
				ActiveBuildAlertDialog dialog = new ActiveBuildAlertDialog(model, model.getActiveBuildType(), true);
				dialog.showDialog();
				
			}else {
				BuildingAlertDialog  dialog = new BuildingAlertDialog(model,true);
				dialog.showDialog();
			}
			break;
		}
	}

}
