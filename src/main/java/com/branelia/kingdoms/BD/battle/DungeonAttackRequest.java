package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.protocol.DungeonAttackMessage;
import com.branelia.kingdoms.BD.protocol.MListMessage;
import com.branelia.kingdoms.BD.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Attacks one cell of a dungeon (campaign stage) with the chosen troops and hero.
 */
public class DungeonAttackRequest extends BaseRequest {
	private DungeonAttackMessage request = new DungeonAttackMessage();

	public DungeonAttackRequest(int castleId, int mode, int cellIndex, long targetId,
			List<GarrisonUnit> selectedTroop, int heroId, int heroIndex) {
		request.setCastleId(castleId).setMode(mode).setCellIndex(cellIndex).setTargetId(targetId)
				.setHeroId(heroId).setHeroIndex(heroIndex);
		// The troops are sent only when the list is non-null and non-empty, as DungeonClearRequest
		// does.
		if (selectedTroop != null && !selectedTroop.isEmpty()) {
			request.setUnits(new MListMessage().setItems(GarrisonUnit.toMessages(selectedTroop)));
		}
	}

	@Override
	public short getMsgType() {
		return (short) MessageType.MSG_REQ_DUNGEON_ATTACK.getValue();
	}

	@Override
	protected void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
