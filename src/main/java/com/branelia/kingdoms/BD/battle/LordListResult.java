/*
 * Decodes a lord-list reply from a HeroInfo message into a list of GarrisonUnit objects.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.HeroInfo;

import java.util.ArrayList;
import java.util.List;

public class LordListResult extends BaseResponse{
	private List<GarrisonUnit> lords;

	public List<GarrisonUnit> getLords() {
		return lords;
	}

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		HeroInfo m = new HeroInfo();
		io.protostuff.ProtobufIOUtil.mergeFrom(data, m, m);
		// The list is created on every parse, so it is empty rather than null when the reply has
		// no hero part; getLords returns null only before parsing.
		this.lords = new ArrayList<GarrisonUnit>();
		if(m.hasHero())
			this.lords.addAll(GarrisonUnit.parseAll(m.getHero()));
	}
	
}
