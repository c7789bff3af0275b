/*
 * isTransparent goes back, reloads a new HeroMenuPage if a special building exists, and returns
 * true.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.CityState;

public class MessageExitHandler extends RebornPage {
	
	@Override
	public boolean isTransparent() {
		game.goBack();
		if(CityState.bonusData.findSpecialBuilding() != null)
			new HeroMenuPage().reload();
		return true;
	}
}
