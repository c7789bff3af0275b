/*
 * Decodes a MixedList into battle targets and fills in extra state for main cities only. Other
 * entries keep whatever fromDtoList gave them. For each main city it picks a troop group, attaches
 * the matching progress record and sets an active flag from the code list.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.protocol.MachineBoardMessage;
import com.branelia.kingdoms.BD.protocol.MixedList;
import com.branelia.kingdoms.BD.protocol.ProgressStatus;

import java.util.ArrayList;
import java.util.List;

public class FiefListResponse extends BaseResponse{
	private List<BattleTarget2> fiefs = new ArrayList<BattleTarget2>();
	
	public List<BattleTarget2> getFiefs(){
		return fiefs;
	}
	@Override
	public void parseResponse(byte[] data, int offset) throws Exception {
		MixedList response = new MixedList();
		ProtobufIOUtil.mergeFrom(data, response, response);
		
		fiefs.addAll(BattleTarget2.fromDtoList(response.getExtras()));
		List<Integer> couples = response.getCodes();
		for(BattleTarget2 fief : fiefs){
			if(!fief.isMainCity())
				continue;
			
			// the own city is taken from the account, others from the matching summary
			if (com.branelia.kingdoms.BD.config.CityState.messages.contains(fief.getBattleId()))
				fief.setTroopGroup(com.branelia.kingdoms.BD.config.CityState.bonusData);
			else
				for(MachineBoardMessage mm : response.getSummaries()){
					// The first summary whose board start time equals the fief's battle id wins.
					// For example, battle id 42 picks the earliest summary starting at 42.
					if(mm.getBoard().getStartTime().longValue() == fief.getBattleId()){
						fief.setTroopGroup(CityState.fromMessage(mm));
						break;
					}
				}
			// All records are scanned without a break, so when several amounts equal the defender
			// state, the last one is kept.
			for(ProgressStatus rr: response.getRecords()){
				if(rr.getAmount().intValue() == fief.getDefenderState())
					fief.setBattleInfo(rr);
			}
		 
			if(couples.contains(fief.getDefenderState()))
				fief.setActive(true);
			else
				fief.setActive(false);
		}
	}
}
