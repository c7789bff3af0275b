/*
 * Logout request that carries only the logout message type, with an empty body.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;

public class LogoutRequest extends BaseRequest
{
	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_LOGOUT.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
	}
}
