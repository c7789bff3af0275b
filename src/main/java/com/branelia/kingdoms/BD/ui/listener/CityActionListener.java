/*
 * Opens the player view for the record given at construction through the shared game context. A
 * click does nothing when that record is null or not available.
 */
package com.branelia.kingdoms.BD.ui.listener;

import android.view.View;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.RecordWrapper;

public class CityActionListener implements View.OnClickListener{
	
	private RecordWrapper city; 
	
	public CityActionListener(RecordWrapper city){
		this.city = city;
	}
	
	@Override
	public void onClick(View v) {
		if(city != null && city.isAvailable()){
			GameContext.getInstance().openPlayer(city);
		}
	}

}
