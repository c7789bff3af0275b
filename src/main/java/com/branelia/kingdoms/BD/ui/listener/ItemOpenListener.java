/*
 * Each click opens a new hero detail page for the campaign stage captured at construction. The
 * stage is passed as is, with no checks.
 */
package com.branelia.kingdoms.BD.ui.listener;

import android.view.View;

import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.ui.hero.HeroDetailPage2;

public class ItemOpenListener implements View.OnClickListener{
	
	private CampaignStage item; 
	
	public ItemOpenListener(CampaignStage item){
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		new HeroDetailPage2().setGeneral(item);
	}

}
