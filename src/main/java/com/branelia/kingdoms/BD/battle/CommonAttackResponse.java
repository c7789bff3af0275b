package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.PlayerSnapshotMessage;
import com.branelia.kingdoms.BD.protocol.UserInfo;

/**
 * Answer to the common attack (ShopBuyRequest, sent by WarInvoker): the battle and the defender.
 */
public class CommonAttackResponse extends BaseResponse {
	private UserInfo userInfo;
	private Item2 owner;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		PlayerSnapshotMessage msg = new PlayerSnapshotMessage();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		userInfo = msg.getHeader();
		owner = Item2.fromMessage(msg.getBody());
	}

	/** The battle's army information. */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/** The defender. */
	public Item2 getOwner() {
		return owner;
	}
}
