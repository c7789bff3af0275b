/*
 * Buys from the guild shop by sending buyId and buyCount as the first and second fields of an
 * IntPairThird. The constructor builds the IntPairThird and writeBody writes it.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntPairThird;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildShopBuyRequest extends BaseRequest {
	private IntPairThird request;

	public GuildShopBuyRequest(int buyId, int buyCount) {
		request = new IntPairThird().setFirst(buyId).setSecond(buyCount);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_SHOP_BUY.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
