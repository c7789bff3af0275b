/*
 * Decodes a PairInfo reply into a Building from its info record and an owner Item2 from its
 * header, both kept for the getters.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.PairInfo;

public class BuildingInfoResponse extends BaseResponse{
	private Building building;
	private Item2 owner;

	public Building getBuilding() {
		return building;
	}

	public Item2 getOwner() {
		return owner;
	}
	
	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		PairInfo response = new PairInfo();
		// Both fields stay null until parseResponse has run.
		ProtobufIOUtil.mergeFrom(data, response, response);
		building = Building.fromRecord(response.getInfo());
		owner = Item2.fromMessage(response.getHeader());
	}

}
