/*
 * Decodes a ResourceStatusMessage reply: the resource part becomes the lord and the status part a
 * model CityState fief, both kept on this object and null until parseResponse runs; no shared
 * state is touched.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.ResourceStatusMessage;

public class ManorStatusExtraResult extends BaseResponse{
	private Item2 lord;
	private CityState fief;
	
	public Item2 getLord() {
		return lord;
	}

	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		ResourceStatusMessage m = new ResourceStatusMessage();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		this.lord = Item2.fromMessage(m.getResource());
		this.fief = CityState.fromMessage(m.getStatus());
	}
	
	public CityState getFief() {
		return fief;
	}

	
}
