package com.branelia.kingdoms.BD.sync;

import com.branelia.kingdoms.BD.config.CityState;

/**
 * Saves the logged-in player's state to local storage when run, as long as the same city is still
 * logged in.
 */
public class PlayerSyncTask implements Runnable {
	private int cityId;

	public PlayerSyncTask(int cityId) {
		this.cityId = cityId;
	}

	@Override
	public void run() {
		if (CityState.player != null && CityState.player.getCityId() == cityId)
			CityState.saveState();
	}
}
