/*
 * Sends a STATIC_GUILD_DATA_QUERY request with a record of kind, level, timestamp and extra, built
 * once in the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.GuildDataType;
import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.RecordMessage2;

import java.io.OutputStream;

public class StaticGuildDataRequest extends BaseRequest{
	
	private RecordMessage2 request;

	public StaticGuildDataRequest(GuildDataType dataType, int level, long timestamp, int extra, int amount) {
		// Amount is set only for the donation-log kind; for any other kind the amount argument is
		// ignored and that field is left unset.
		if(dataType == GuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG)
			request = new RecordMessage2().setKind(dataType).setLevel(level).setTimestamp(timestamp).setExtra(extra).setAmount(amount);
		else
			request = new RecordMessage2().setKind(dataType).setLevel(level).setTimestamp(timestamp).setExtra(extra);
	}

	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_STATIC_GUILD_DATA_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}

	

}
