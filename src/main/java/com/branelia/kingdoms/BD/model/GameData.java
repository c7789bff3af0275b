package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.GameStateMessage;

/**
 * The battle data of a siege: the campaign data read from the siege's city detail.
 */
public class GameData {
	private CampaignData campaignData;

	public static GameData create(GameStateMessage detail) throws GameException {
		GameData data = new GameData();
		data.campaignData = CampaignData.fromMessage(detail);
		return data;
	}

	public CampaignData getCampaignData() {
		return campaignData;
	}
}
