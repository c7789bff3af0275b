/*
 * Builds the arena-attack request. The three constructor integers are packed, in order, into a
 * TripleCounter, which is written as the message body under the arena-attack message type.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.TripleCounter;

import java.io.OutputStream;

public class ArenaAttackRequest extends BaseRequest
{
	private TripleCounter request;
	public ArenaAttackRequest(int first,int second,int third)
	{
		request = new TripleCounter()
					.setFirst(first)
					.setSecond(second)
					.setThird(third);
	}

	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_ARENA_ATTACK.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
		writeMessage(request, out);
		
	}
	
}
