/*
 * Loads one page of hero ranking records from the game server for a MissionReward list shown
 * through HeroRankAdapter. loadData sets the page total, gathers the distinct rank values of the
 * records, fetches their BuildSlot entries from familyCache in a single call, and pairs every
 * record with its entry into an InheritResult, keeping record order.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroRankAdapter;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.InheritResult;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.protocol.ActivityRecord;
import com.branelia.kingdoms.BD.protocol.ItemListInfo2;

import java.util.ArrayList;
import java.util.List;

public class InheritRecordLoader extends MissionReward {

	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroRankAdapter(item);
	}

	@Override
	public void onItemSelected(Object item) {

	}

	@Override
	public void loadData(PagedList page) throws GameException {
		ItemListInfo2 rank = GameServerApi.getInstance().requestHeroRankInfo(page);
		// The total is set even when the page has no items; in that case setItems is never called.
		page.setTotal(rank.getCount());

		if (rank.hasItems()) {
			List<Integer> data = new ArrayList<Integer>();
			// Rank values are deduplicated so each is requested once, e.g. ranks 5, 7, 5 give [5,
			// 7].
			for (ActivityRecord item : rank.getItems()) {
				if (!data.contains(item.getRank()))
					data.add(item.getRank());
			}
			List<BuildSlot> officers = CacheMgr.familyCache.getFamilies(data);

			List<InheritResult> items = new ArrayList<InheritResult>();
			for (ActivityRecord item : rank.getItems()) {
				// A record whose rank matches no BuildSlot type id gets null as its entry.
				InheritResult inheritResult = InheritResult.fromRecord(item,
						findEntryById(item.getRank(), officers));

				items.add(inheritResult);
			}

			page.setItems(items);
		}
	}

	/**
	 * Linear search returning the first entry whose type id equals id, or null when the list is
	 * empty or nothing matches.
	 */
	private BuildSlot findEntryById(int id, List<BuildSlot> entries) {
		if (!ListUtil.isEmpty(entries)) {
			for (BuildSlot entry : entries) {
				if (id == entry.getTypeId()) {
					return entry;
				}
			}
		}
		return null;
	}
}
