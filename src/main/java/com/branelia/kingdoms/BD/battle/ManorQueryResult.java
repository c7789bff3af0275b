/*
 * Decodes a manor-query reply held in a ResourceInfo2 message into two fields: the header becomes
 * the lord and the vector a model CityState fief. No shared static state is updated.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ResourceInfo2;

public class ManorQueryResult extends BaseResponse{
	private Item2 lord;
	private CityState fief;
	
	public Item2 getLord() {
		return lord;
	}
	
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		ResourceInfo2 m = new ResourceInfo2();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.lord = Item2.fromMessage(m.getHeader());
		this.fief = CityState.fromMessage(m.getVector());
	}
	
	public CityState getFief() {
		return fief;
	}

	
}
