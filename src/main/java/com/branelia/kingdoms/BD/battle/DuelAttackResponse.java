package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.cache.CacheManager;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.PlayerSnapshotMessage;
import com.branelia.kingdoms.BD.protocol.UserInfo;

public class DuelAttackResponse extends BaseResponse {

	private UserInfo battleResult;
	private Item2 owner;
	private BuildingDetail status;
	private Reward2 reward;
	
	public DuelAttackResponse() {
	}

	public UserInfo getBattleResult() {
		return battleResult;
	}

	@Override
	public void parseResponse(byte[] b, int start) throws Exception {
		PlayerSnapshotMessage msg = new PlayerSnapshotMessage();
		com.b.a.r.a(b, msg, msg);
		battleResult = msg.getHeader();
		owner = Item2.fromMessage(msg.getBody());
		status = BuildingDetail.parse(msg.getExtra());
		reward = Reward2.fromMessage(msg.getFooter());
        
        CacheManager.cityInfo.set(battleResult);
        CacheManager.cities.add(battleResult.getBuildings());
        CacheManager.messages.add(reward, status);
		
		GameContext.getInstance().getBattleView().show(status);
	}

	public Item2 getOwner() {
		return owner;
	}

}
