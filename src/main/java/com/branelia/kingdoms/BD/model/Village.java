/*
 * An owned territory that can be linked to a campaign stage through its city field.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.BattleStat;

public class Village extends OwnedTerritory {
	private CampaignStage city;

	public Village(long id, int ownerId, int level) throws GameException {
		super(id, ownerId, level);
	}

	/**
	 * Returns null for a null stat; otherwise passes its id, level and rank, unboxed, to the
	 * constructor in that order.
	 */
	public static Village create(BattleStat battleStat) throws GameException {
		return battleStat == null ? null
				: new Village(battleStat.getId().longValue(),
						battleStat.getLevel().intValue(),
						battleStat.getRank().intValue());
	}

	public CampaignStage getCity() {
		return this.city;
	}

	public void setCity(CampaignStage city) {
		this.city = city;
	}
}
