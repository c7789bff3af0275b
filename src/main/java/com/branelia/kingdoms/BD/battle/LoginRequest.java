/*
 * Builds the login request from an account. The account's base name, the encoded client key from
 * GameContext and a timestamp are placed in a NamedValueMessage, which is written as the body.
 */
package com.branelia.kingdoms.BD.battle;

import com.codec.io.ByteChunk;
import com.branelia.kingdoms.BD.calc.ByteUtil;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.NamedValueMessage;

import java.io.OutputStream;

/**
 * 登录
 */
public class LoginRequest extends BaseRequest
{
	private NamedValueMessage request;

	public LoginRequest(CityInfo2 account)
	{
		// The timestamp combines the current Unix time with the inherited sequence counter. The
		// counter is post-incremented, so its value is read before it is advanced.
		request = new NamedValueMessage().setName(
				account.getBaseName()).setPayload(ByteChunk.copyFrom(GameContext.clientKey.getEncoded()))
				.setTimestamp(ByteUtil.combineToLong(DateUtil.currentUnixTime(), sequence++));
	}

	@Override
	public short getMsgType()
	{
		return (short) MessageType.MSG_REQ_LOGIN.getValue();
	}

	@Override
	protected void writeBody(OutputStream out)
	{
		writeMessage(request, out);
	}
}
