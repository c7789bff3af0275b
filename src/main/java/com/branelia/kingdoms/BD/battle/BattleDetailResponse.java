/*
 * Decodes a BattleInfo message into battle-target, march, owner, officer and city-state models,
 * then pushes them into shared game state. Parsing, linking and caching happen in one pass.
 * CacheMgr links the target and the march. GameContext then refreshes the target, and the march,
 * officer and city state are merged into the static stores of the config CityState class.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.BattleInfo;

public class BattleDetailResponse extends BaseResponse{
	private BattleTarget2 fiefInfo;
	private MarchInfo manorInfo;
	private Item2 ownerInfo;
	private Officer guildInfo;
	private CityState buildingInfo;
	
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		final BattleInfo response = new BattleInfo();
		// The fresh message is passed as its own protostuff schema, and the whole array is
		// decoded.
		ProtobufIOUtil.mergeFrom(data, response, response);
		fiefInfo = BattleTarget2.fromDto(response.getExtra());
		manorInfo = MarchInfo.fromDto(response.getFooter());
		// The link takes both models, so it runs after both are built and before either is
		// published.
		CacheMgr.linkCity(fiefInfo, manorInfo);
		ownerInfo = Item2.fromMessage(response.getHeader());
		// Without a detail section, guildInfo stays null, and that null is still handed to addHero
		// below.
		if(response.hasDetail())
			guildInfo = Officer.fromResponse(response.getDetail());
		buildingInfo = CityState.fromMessage(response.getSummary());
		
		GameContext.getInstance().refreshBattleTarget(fiefInfo);
		// Fully qualified because the imported CityState is the model class of the same name.
		com.branelia.kingdoms.BD.config.CityState.troopState.addBattleInfo(manorInfo);
		com.branelia.kingdoms.BD.config.CityState.cities.addHero(guildInfo);
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(buildingInfo);
	}	
	
	public Item2 getOwnerInfo() {
		return ownerInfo;
	}
}
