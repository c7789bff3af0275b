/*
 * Decodes an account reply by merging the bytes into a ResultList message and keeping its code and
 * title together as a CityInfo2 account.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.protocol.ResultList;

public class AccountInfoResult extends BaseResponse{
	private CityInfo2 account;

	/**
	 * Returns null until parseResponse has run.
	 */
	public CityInfo2 getAccount() {
		return account;
	}

	@Override
	protected void parseResponse(byte[] data, int offset) throws Exception {
		ResultList m = new ResultList();
		io.protostuff.ProtobufIOUtil.mergeFrom(data,m,m);
		this.account=new CityInfo2(m.getCode(), m.getTitle());
	}
		
}
