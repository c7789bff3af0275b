package com.branelia.kingdoms.BD.battle;

import com.b.a.r;
import com.branelia.kingdoms.BD.protocol.EntryListDetailMessage;

public class HeroDataResponse extends BaseResponse {
	private EntryListDetailMessage data;

	public EntryListDetailMessage getData() {
		return data;
	}

	@Override
	protected void parseResponse(byte[] data, int len) throws Exception {
		// The parsed message is stored whole; no hero or officer is extracted or registered.
		this.data = new EntryListDetailMessage();
		r.a(data, this.data, this.data);
	}

}
