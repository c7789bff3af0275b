/*
 * Decodes the login reply as a DetailMessage and stores a new session key and the server clock
 * offset in GameContext. When present, it also copies base and extra info into the account given
 * to the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.calc.AesUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.protocol.DetailMessage;

/**
 * 登录
 */
public class LoginResponse extends BaseResponse
{
	/**
	 * 内存保存PO来的玩家信息
	 */
	private CityInfo2 account;

	public LoginResponse(CityInfo2 account)
	{
		this.account = account;
	}

	public CityInfo2 getAccount()
	{
		return account;
	}

	@Override
	protected void parseResponse(byte[] body, int startIndex) throws Exception
	{
		DetailMessage msg = new DetailMessage();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		GameContext.sessionKey = AesUtil.toKey(msg.getData().toByteArray());
		// The server time is scaled from seconds to milliseconds before the local clock is
		// subtracted. For example, a server time of 1,000 s and a local clock of 999,400 ms give
		// an offset of 600 ms.
		GameContext.serverTimeOffset = msg.getTime() * 1000L - System.currentTimeMillis();
		if (msg.hasDetail())
		{
			if (msg.getDetail().hasBaseInfo())
			{
				account.setBaseInfo(msg.getDetail().getBaseInfo());
			}
			if (msg.getDetail().hasExtraInfo())
			{
				account.setDetailInfo(msg.getDetail().getExtraInfo());
			}
		}
	}
}
