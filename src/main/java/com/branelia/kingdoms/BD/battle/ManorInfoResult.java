/*
 * Decodes a manor-info reply as a BuildingInfo message: the header becomes the lord, while the
 * vector and reward parts update shared static state in config.CityState instead of fields of this
 * object.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.StorageInfo;
import com.branelia.kingdoms.BD.protocol.BuildingInfo;

public class ManorInfoResult extends BaseResponse{
	private Item2 lord;

	public Item2 getLord() {
		return lord;
	}

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		BuildingInfo m = new BuildingInfo();
		io.protostuff.ProtobufIOUtil.mergeFrom(data,m,m);
		lord=Item2.fromMessage(m.getHeader());
		// The imported CityState is the model class; the fully qualified one is the config class,
		// whose bonusData takes the converted values through copyFrom.
		com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom(CityState.fromMessage(m.getVector()));
		com.branelia.kingdoms.BD.config.CityState.cityInfo = StorageInfo.fromMessage(m.getReward());
	}
		
}
