package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RankEntry2;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.protocol.MapTileBundle;
import com.branelia.kingdoms.BD.protocol.ResourceUpdate2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HonorRankAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A players' ranking (rank types 1, 3 and 4): the ranked players page by page, by the entry's
 * kind of rank, each with the player it names and his guild.
 */
public class HeroEquipPage extends MissionReward {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new HonorRankAdapter(item);
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		MapTileBundle rank = GameServerApi.getInstance().requestMapTile(item.getRankKind(), page);
		List<RankEntry2> entries = new ArrayList<RankEntry2>();
		if (rank.hasItems()) {
			// Each player is looked up once, however many rows name him.
			List<Integer> ids = new ArrayList<Integer>();
			for (ResourceUpdate2 row : rank.getItems()) {
				if (!ids.contains(row.getSlot()))
					ids.add(row.getSlot());
			}
			List<RecordWrapper> users = CacheMgr.loadUsers(ids);
			// The guilds the players' records carry (CityState.markGuild), each looked up once.
			List<Integer> guildIds = new ArrayList<Integer>();
			for (RecordWrapper user : users) {
				CityState.markGuild(user);
				if (user.hasFamily() && !guildIds.contains(user.getFamilyId()))
					guildIds.add(user.getFamilyId());
			}
			List<BuildSlot> guilds = CacheMgr.loadFamilies(guildIds);
			for (ResourceUpdate2 row : rank.getItems()) {
				RecordWrapper user = CacheMgr.findUser(row.getSlot(), users);
				entries.add(RankEntry2.fromData(row, user, findGuild(user, guilds)));
			}
		}
		// The answer ends at the index after its last row: that many are ranked so far.
		page.setTotal(rank.getEndIndex());
		page.setItems(entries);
	}

	/** The guild of the player's record among the guilds, or null. */
	private static BuildSlot findGuild(RecordWrapper user, List<BuildSlot> guilds) {
		for (BuildSlot guild : guilds) {
			if (user.hasFamily() && guild.getTypeId() == user.getFamilyId().intValue())
				return guild;
		}
		return null;
	}

	@Override
	public void onItemSelected(Object item) {
	}
}
