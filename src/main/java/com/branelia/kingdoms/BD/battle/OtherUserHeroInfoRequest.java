/*
 * Builds MSG_REQ_OTHER_USER_HERO_INFO_QUERY from a kind and an optional list of long ids packed
 * into an IdListMessage2.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.IdListMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public class OtherUserHeroInfoRequest extends BaseRequest{
	private IdListMessage2 body;
	public OtherUserHeroInfoRequest(int kind, List<Long> ids)
	{
		this.body=new IdListMessage2();
		this.body.setKind(kind);
		// A null or empty list leaves the values field unset; a non-empty list is handed to
		// setValues.
		if(ids!=null && !ids.isEmpty())
			this.body.setValues(ids);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_OTHER_USER_HERO_INFO_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
