/*
 * Each click opens a new hero detail page for the commander captured at construction. The
 * commander is passed on without any checks.
 */
package com.branelia.kingdoms.BD.ui.listener;

import android.view.View;

import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.ui.hero.HeroDetailPage;

public class ModelOpenListener implements View.OnClickListener{
	
	private Commander model; 
	
	public ModelOpenListener(Commander model){
		this.model = model;
	}
	
	@Override
	public void onClick(View v) {
		new HeroDetailPage().setHero(model);
	}

}
