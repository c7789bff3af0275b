/*
 * Refreshes the guild shop. useMoney and refreshCount are stored as the first and second fields of
 * an IntPairFourth and written as the body on each writeBody call.
 */
package com.branelia.kingdoms.BD.battle;

import java.io.OutputStream;

import com.branelia.kingdoms.BD.protocol.IntPairFourth;
import com.branelia.kingdoms.BD.protocol.MessageType;

public class GuildShopRefreshRequest extends BaseRequest {
	private IntPairFourth request;

	public GuildShopRefreshRequest(int useMoney, int refreshCount) {
		request = new IntPairFourth().setFirst(useMoney).setSecond(refreshCount);
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_GUILD_SHOP_REFRESH.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
