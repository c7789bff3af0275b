/*
 * Decodes a machine-play result as a StatsReport and keeps its slot values, reward, count and rank
 * limit. It also updates shared config CityState data: the reward is merged into bonusData's
 * troops, and the resource cache's level or score is rewritten and saved.
 */
package com.branelia.kingdoms.BD.battle;

import com.branelia.kingdoms.BD.config.CityState;
import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.StatsReport;

import java.util.List;

public class MachinePlayResultResponse extends BaseResponse
{
	private List<Integer> slots ;
	private Item2 reward;
	private int count;
	private int limit;
	
	public List<Integer> getSlots()
	{
		return slots;
	}
	@Override
	protected void parseResponse(byte[] body, int startIndex) throws Exception
	{
		StatsReport msg = new StatsReport();
		ProtobufIOUtil.mergeFrom(body, msg, msg);
		slots = msg.getValues();
		reward = Item2.fromMessage(msg.getHeader());
		CityState.bonusData.mergeTroops(reward);
		this.count = msg.getCount();
		if(msg.hasLevel())
		{
			CityState.resourceCache.level = msg.getLevel();
			CityState.resourceCache.score = 0;
		}
		// Level and score are exclusive, because each branch zeroes the other. When both are
		// present, score is applied last, so level ends at 0.
		if(msg.hasScore())
		{
			CityState.resourceCache.level = 0;
			CityState.resourceCache.score = msg.getScore();
		}
		// save runs on every reply, even when neither level nor score came back.
		CityState.resourceCache.save();
		// Without a rank, limit keeps its previous value, which is 0 on a new response.
		if(msg.hasRank()){
			this.limit = msg.getRank();
		}
		if (msg.getHeader() != null)
		{
			CityState.handleUpdate(reward);
		}
	}
	public Item2 getReward()
	{
		return reward;
	}
	public int getCount()
	{
		return count;
	}
	public int getLimit()
	{
		return limit;
	}

	

}
