/*
 * Decodes a BuildingArmyMessage and keeps its building user info and resource owner. It then
 * updates the shared city cache and hero list from the buildings, and shows the decoded army
 * detail on the map view.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.CityState;
import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BuildingDetail;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.BuildingArmyMessage;
import com.branelia.kingdoms.BD.protocol.UserInfo;

public class BattleInfoResponse extends BaseResponse{
	private UserInfo battleInfo;
	private Item2 ownerInfo;
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		BuildingArmyMessage request = new BuildingArmyMessage();
		ProtobufIOUtil.mergeFrom(data, request, request);
		battleInfo = request.getBuilding();
		ownerInfo = Item2.fromMessage(request.getResource());
		
		// Here CityState is the config class holding static stores, not the model class.
		CityState.cityInfo.update(battleInfo);
		CityState.cities.applyHeroUpdates(battleInfo.getBuildings());
		// The army section is parsed only for display and is not kept on this response.
		BuildingDetail bd = BuildingDetail.parse(request.getArmy());
		
		GameContext.getInstance().getMapView().show(bd);
	}
	
	public UserInfo getBattleInfo(){
		return battleInfo;
	}
	public Item2 getOwnerInfo() {
		return ownerInfo;
	}
}
