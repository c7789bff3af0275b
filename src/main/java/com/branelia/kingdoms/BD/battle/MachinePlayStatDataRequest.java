/*
 * Requests machine-play statistics. Only the message type is sent, and writeBody adds nothing to
 * the stream.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class MachinePlayStatDataRequest extends BaseRequest
{

	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_MACHINE_PLAY_STAT_DATA.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{

	}

}
