package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.AssetDetailMessage;
import com.branelia.kingdoms.BD.protocol.CampaignChapter;
import com.branelia.kingdoms.BD.protocol.UserInfo;

/**
 * Answer to DungeonAttackRequest: the battle, its report and the stage's new state.
 */
public class DungeonAttackResponse extends BaseResponse {
	private UserInfo battleInfo;
	private Item2 battleReport;
	private CampaignChapter status;

	@Override
	protected void parseResponse(byte[] body, int start) throws Exception {
		AssetDetailMessage msg = new AssetDetailMessage();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		battleInfo = msg.getHeader();
		battleReport = Item2.fromMessage(msg.getBody());
		status = msg.getFooter();
	}

	/** The battle as fought (header part). */
	public UserInfo getBattleInfo() {
		return battleInfo;
	}

	/** The report item the battle log is built from. */
	public Item2 getBattleReport() {
		return battleReport;
	}

	/** The stage's state after the attack; the castle's research state takes it. */
	public CampaignChapter getStatus() {
		return status;
	}
}
