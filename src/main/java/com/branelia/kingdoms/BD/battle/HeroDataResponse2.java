/*
 * Decodes a stock message into an Item2 and merges it into the shared CityState.bonusData, so each
 * parse changes global state as well as setting the returned hero data.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.StockMessage;

/**
 * 英雄数据
 */
public class HeroDataResponse2 extends BaseResponse{
	private Item2 heroData;
	public Item2 getHeroData(){
		return heroData;
	}

	@Override
	public void parseResponse(byte[] array, int startFrom) throws Exception {
		StockMessage msg = new StockMessage();
		ProtobufIOUtil.mergeFrom(array , msg, msg);
		heroData = Item2.fromMessage(msg.getStock());
		CityState.bonusData.mergeTroops(heroData);
	}
}
