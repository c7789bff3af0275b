/*
 * Pairs a state parsed from a battle report with a shop box config entry looked up by the report's
 * battle id. fromRaw is the path that fills both fields. The no-arg constructor leaves state null,
 * so isActive and getCount need a holder built by fromRaw.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.GuildShopBox;
import com.branelia.kingdoms.BD.model.StateData;
import com.branelia.kingdoms.BD.protocol.BattleReport2;

public class ModelHolder {
	private StateData state;
	private GuildShopBox config;

	public ModelHolder() {}
	
	public ModelHolder(int type) {
		try {
			config = (GuildShopBox) CacheMgr.guildShopBoxTable.getEntry(type);
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	public static ModelHolder fromRaw(BattleReport2 raw) {
		// A null report yields null rather than an empty holder.
		if (raw == null) 
			return null;
		ModelHolder heldState = new ModelHolder(raw.getBattleId());
		heldState.loadState(raw);
		return heldState;
	}

	private void loadState(BattleReport2 raw) {
		state = StateData.parse(raw);
	}
	
	public boolean isActive() {
		return state.isActive();
	}
	
	public int getCount() {
		return state.getCount();
	}
	
	public StateData getState() {
		return state;
	}
	
	public GuildShopBox getConfig() {
		return config;
	}
}
