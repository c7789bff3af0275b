/*
 * Callback that runs onSatisfied when the player's gold is at least requiredLevel; otherwise it
 * first calls the fallback, if any, then opens a ResourceBuyDialog for that amount, e.g. 30 gold
 * against 50 opens the dialog.
 */
package com.branelia.kingdoms.BD.sync;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.ui.dialog.ResourceBuyDialog;

public abstract class LevelGatedAction implements Callback {
	private int requiredLevel;
	private Callback fallback;

	public LevelGatedAction(int requiredLevel) {
		this.requiredLevel = requiredLevel;
	}

	public LevelGatedAction(int requiredLevel, Callback fallback) {
		this.requiredLevel = requiredLevel;
		this.fallback = fallback;
	}

	public abstract void onSatisfied();

	@Override
	public void onCancel() {
		if (CityState.player.getGold() < requiredLevel) {
			if(fallback != null)
				fallback.onCancel();
			new ResourceBuyDialog(requiredLevel).showDialog();
		} else {
			onSatisfied();
		}
	}
}
