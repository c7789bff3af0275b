/*
 * Decodes a fief-detail reply as a QuestInfo message and converts its task part into a CityInfo
 * with CityInfo.fromMessage.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CityInfo;
import com.branelia.kingdoms.BD.protocol.QuestInfo;

public class FiefDetailResult extends BaseResponse{
	/**
	 * Stays null until parseResponse runs.
	 */
	private CityInfo fief = null;
	
	public CityInfo getFief() {
		return fief;
	}

	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		QuestInfo m = new QuestInfo();
		io.protostuff.ProtobufIOUtil.mergeFrom(data,m,m);
		this.fief=CityInfo.fromMessage(m.getTask());
		
	}
		
}
