/*
 * Sends a plunder attack as MSG_REQ_PLUNDER_ATTACK, carrying a reward type, reward count and
 * expire time in a RewardMessage2 built once in the constructor.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.protocol.MessageType;
import com.branelia.kingdoms.BD.protocol.RewardMessage2;

import java.io.OutputStream;

public class PlunderAttackRequest extends BaseRequest{
	private RewardMessage2 request;
	
	public PlunderAttackRequest(int rewardType, int rewardCount, long expireTime){
		request = new RewardMessage2().setRewardType(rewardType).setRewardCount(rewardCount).setExpireTime(expireTime);
	}
	
	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_PLUNDER_ATTACK.getValue();
	}

	@Override
	protected void writeBody(OutputStream os) {
		writeMessage(request, os);
	}
}
