/*
 * Opens the hero management page for an officer on click, passing the detail flag, which defaults
 * to false. The click is ignored when the officer is null, is not valid, or the city state finds
 * no hero for its city id.
 */
package com.branelia.kingdoms.BD.ui.listener;

import android.view.View;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.hero.HeroManagePage;

public class ConditionalOpenListener implements View.OnClickListener{
	
	private Officer target; 
	private boolean withDetail = false;
	
	public ConditionalOpenListener(Officer target){
		this.target = target;
		this.withDetail = false;
	}
	
	public ConditionalOpenListener(Officer target, boolean withDetail){
		this.target = target;
		this.withDetail = withDetail;
	}
	
	@Override
	public void onClick(View v) {
		if(target == null || !target.isValid() 
				|| CityState.cities.findHero(target.getCityId()) == null){
			return ;
		}
		new HeroManagePage().setGeneral(target, withDetail);
	}

}
