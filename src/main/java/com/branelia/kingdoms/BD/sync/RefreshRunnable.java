package com.branelia.kingdoms.BD.sync;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.PollingInvoker;

/**
 * With a country (above 0), refreshes the active city view if one is shown; otherwise starts a
 * PollingInvoker.
 */
public class RefreshRunnable implements Runnable {

	@Override
	public void run() {
		if(CityState.player == null)
			return;
		if(CityState.player.getCountry() > 0){
			if(GameContext.getInstance().getScrollPanel() != null)
				GameContext.getInstance().getScrollPanel().refreshView();
		}else{
			new PollingInvoker().start();
		}
	}

}
