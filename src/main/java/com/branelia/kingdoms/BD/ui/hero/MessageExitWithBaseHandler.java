/*
 * A HeroEvolveWindow for an officer whose isTransparent goes back, reloads a new HeroMenuPage if a
 * special building exists, and returns true.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Officer;

public class MessageExitWithBaseHandler extends HeroEvolveWindow {
	
	public MessageExitWithBaseHandler(Officer officer) {
		super(officer);
	}
	
	@Override
	public boolean isTransparent() {
		game.goBack();
		if(CityState.bonusData.findSpecialBuilding() != null)
			new HeroMenuPage().reload();
		return true;
	}
}
