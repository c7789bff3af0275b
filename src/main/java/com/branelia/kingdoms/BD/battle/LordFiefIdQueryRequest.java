/*
 * Builds the lord fief id query, whose body is a CountMessage2 holding the single count given to
 * the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.CountMessage2;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class LordFiefIdQueryRequest extends BaseRequest
{
	private CountMessage2 request;
	
	public LordFiefIdQueryRequest(int count)
	{
		request = new CountMessage2().setCount(count);
	}
	
	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_LORD_FIEFID_QUERY.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
		writeMessage(request, out);
	}
}
