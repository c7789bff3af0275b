/*
 * Decodes a protobuf battle-info reply into an Army, an owner Item2 and an optional honour entry,
 * which the getters expose once parseResponse has run; startFrom is ignored and the whole array is
 * decoded.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Army;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.HonorEntry;
import com.branelia.kingdoms.BD.protocol.TechArmyMessage;

/**
 * 战斗信息
 */
public class BattleInfoResponse2 extends BaseResponse{
	private Army battleInfo;
	public Army getBattleInfo(){
		return battleInfo;
	}
	
	private Item2 ownerInfo;
	
	private HonorEntry extraInfo = null;

	@Override
	protected void parseResponse(byte[] array, int startFrom) throws Exception {
		TechArmyMessage msg = new TechArmyMessage();
		ProtobufIOUtil.mergeFrom(array, msg, msg);
		battleInfo = Army.fromMachineSnapshot(msg.getTech());
		ownerInfo = Item2.fromMessage(msg.getResource());
		// extraInfo stays null when the reply carries no score, so callers of getExtraInfo must
		// check for null.
		if(msg.hasScore())
			extraInfo = msg.getScore();
	}

	public Item2 getOwnerInfo() {
		return ownerInfo;
	}

	public HonorEntry getExtraInfo() {
		return extraInfo;
	}
}
