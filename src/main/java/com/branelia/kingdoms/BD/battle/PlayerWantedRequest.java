/*
 * Builds MSG_REQ_PLAYER_WANTED with the count argument in an AmountMessage; that message class
 * comes from the com.branelia.kingdoms.protocol package, not the BD one.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.protocol.AmountMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class PlayerWantedRequest extends BaseRequest{
	private AmountMessage body;
	public PlayerWantedRequest(int count)
	{
		this.body=new AmountMessage();
		body.setAmount(count);
	}
	@Override
	public short getMsgType() {
		return (short)MessageType.MSG_REQ_PLAYER_WANTED.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(body,os);
	}

}
