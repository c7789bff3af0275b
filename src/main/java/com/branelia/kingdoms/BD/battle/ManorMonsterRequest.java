/*
 * Builds the manor monster request, packing the two constructor integers into a PairIntMessage
 * that is written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.PairIntMessage;

import java.io.OutputStream;

public class ManorMonsterRequest extends BaseRequest
{
	private PairIntMessage request;
	public ManorMonsterRequest(int first,int second)
	{
		// first and second map to the message fields of the same names.
		request = new PairIntMessage()
				.setFirst(first)
				.setSecond(second);
	}

	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_MANOR_MONSTER.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
		writeMessage(request, out);
	}

}
