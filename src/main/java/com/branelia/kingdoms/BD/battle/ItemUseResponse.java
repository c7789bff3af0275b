/*
 * Decodes the item-use reply as a Snapshot and pushes each optional part into the static state of
 * the fully qualified config CityState. That state receives new heroes, the current location, and
 * marches built from resources. The resource gifts are also kept on the response, and the header
 * becomes the reward.
 */
package com.branelia.kingdoms.BD.battle;

import io.protostuff.ProtobufIOUtil;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.protocol.Snapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用道具
 */
public class ItemUseResponse extends BaseResponse
{
	private Item2 reward;

	/**
	 * Stays empty when the reply has no resources, so hasGifts then returns false.
	 */
	private List<QuestEntry> gifts = new ArrayList<QuestEntry>();

	public Item2 getReward()
	{
		return reward;
	}

	@Override
	protected void parseResponse(byte[] body, int startIndex) throws Exception
	{
		Snapshot snap = new Snapshot();
		ProtobufIOUtil.mergeFrom(body, snap, snap);
		if (snap.hasUnits())
		{
			for (int i = 0; i < snap.getUnitCount(); i++)
			{
				// Only units whose item start time is positive are added as heroes; the others are
				// skipped.
				if (snap.getUnit(i).getItem().getStartTime() > 0)
				{
					com.branelia.kingdoms.BD.config.CityState.cities.addHero(Officer.fromResponse(snap.getUnit(i)));
				}
			}
		}
		if (snap.hasLocation())
		{
			com.branelia.kingdoms.BD.config.CityState.bonusData.copyFrom((CityState.fromMessage(snap
					.getLocation())));
		}
		if (snap.hasResources())
		{			
			gifts = QuestEntry.fromResponseList(snap.getResources());
			com.branelia.kingdoms.BD.config.CityState.addMarches(gifts);
		}
		reward = Item2.fromMessage(snap.getHeader());
	}

	public List<QuestEntry> getGifts()
	{
		return gifts;
	}

	public boolean hasGifts()
	{
		return !gifts.isEmpty();
	}

}
