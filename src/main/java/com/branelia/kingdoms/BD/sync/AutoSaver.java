/*
 * Saves the player to the game server on a new thread once 600 units of GameContext.currentSeconds
 * have passed since the last save. The save time is stamped before the request, so a failed
 * request waits another full interval; errors are only printed.
 */
package com.branelia.kingdoms.BD.sync;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;

public class AutoSaver {
	public static void saveIfDue() {
		if (CityState.player == null) return;
		
		if (GameContext.currentSeconds() - CityState.player.getLastSaveTime() >= 600) {
			// Start a background thread to record the save
			Thread saveThread = new Thread(new Runnable() {
				@Override
				public void run() {
					CityState.player.setLastSaveTime(GameContext.currentSeconds());
					
					try {
						GameServerApi.getInstance().requestPlayerUpdate(CityState.player);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			saveThread.start();
		}
	}
}
