/*
 * Builds the machine-play request. The chosen MachinePlayType is wrapped in a KindMessage and
 * written as the body under the machine-play message type.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.KindMessage;
import com.branelia.kingdoms.BD.protocol.MachinePlayType;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class MachinePlayRequest extends BaseRequest
{
	KindMessage request;
	
	public MachinePlayRequest(MachinePlayType mt)
	{
		request = new KindMessage()
		.setKind(mt);
	}
	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_MACHINE_PLAY.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
		writeMessage(request, out);
	}

}
