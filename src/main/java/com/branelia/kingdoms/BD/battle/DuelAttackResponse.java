/*
 * Decodes a duel result and applies it to the game. The header is the battle result, the body the
 * owner, the extra a BuildingDetail status and the footer a reward. After all four are decoded,
 * the city info, the heroes, the message list and the map view are updated in turn.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.CityState;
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
		io.protostuff.ProtobufIOUtil.mergeFrom(b, msg, msg);
		battleResult = msg.getHeader();
		owner = Item2.fromMessage(msg.getBody());
		status = BuildingDetail.parse(msg.getExtra());
		reward = Reward2.fromMessage(msg.getFooter());
        
        // These updates run only after every part has decoded, so a decoding exception above
        // leaves the shared CityState untouched.
        CityState.cityInfo.update(battleResult);
        // The hero updates come from the buildings list of the same battle result.
        CityState.cities.applyHeroUpdates(battleResult.getBuildings());
        CityState.messages.add(reward, status);
		
		// The map view is reached through the GameContext instance and shows the new status last.
		GameContext.getInstance().getMapView().show(status);
	}

	public Item2 getOwner() {
		return owner;
	}

}
