/*
 * Lists the runes the player can set into one of a hero's rune slots, and opens an upgrade dialog
 * for the rune tapped. setData stores the hero, the slot and the lookup id, then opens and reloads
 * the page. loadData fills the gems cache from the embedded-rune table, keeps only runes held in
 * the bag, sorts them and hands them to the page. The hero and slot also go to the list adapter
 * and to the dialog.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RuneSlot;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroRuneSkillAdapter;
import com.branelia.kingdoms.BD.ui.dialog.RuneUpgradeDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GemInlayPage extends PagedListFragment  {

	private Officer hero;
	private int slotIndex;
	private Reward gemSlot;
	/**
	 * Filled only by a load that finds it empty, then reused, so a later reload does not re-check
	 * the bag; if no rune qualified, the next load queries the table again.
	 */
	private List<RuneSlot> gems = new ArrayList<RuneSlot>();

	@Override
	protected void init() {
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroRuneSkillAdapter(hero, gemSlot);
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		if (this.adapter != null) {
			updateEmptyState();
		}
	}

	/**
	 * A null hero or slot makes the call do nothing, not even open the page.
	 */
	public void setData(int slotIndex, Officer hero, Reward gemSlot) {
		if (hero != null && gemSlot != null) {
			this.slotIndex = slotIndex;
			this.hero = hero;
			this.gemSlot = gemSlot;
			open();
			reload();
		}
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		if (gems.isEmpty()) {
			// The id passed as slotIndex keys the table lookup; the picker page passes the chosen
			// rune type id here.
			List<RuneSlot> slots = CacheMgr.heroRuneEmbeddedTable
					.findRecords((long) this.slotIndex);
			for (RuneSlot slot : slots) {
				BagSlot bagSlot = CityState.itemBag
						.findByKey(slot.getItemId());
				// A rune is listed only if the bag holds at least one of its item.
				if (null != bagSlot && bagSlot.getQuantity() > 0)
					gems.add(slot);
			}
			// runes up to the slot's level come first, each group by level
			Collections.sort(gems, new Comparator<RuneSlot>() {
				public int compare(RuneSlot a, RuneSlot b) {
					// Example with a slot at level 3 and runes at levels 5, 2, 4, 3: the groups
					// are 2, 3 and 4, 5, giving 2, 3, 4, 5.
					if (a.getLevel() <= gemSlot.getLevel()
							&& b.getLevel() > gemSlot.getLevel())
						return -1;
					else if (a.getLevel() > gemSlot.getLevel()
							&& b.getLevel() <= gemSlot.getLevel())
						return 1;
					else
						return a.getLevel() - b.getLevel();
				}
			});
		}
		// Each cached slot is refreshed on every load, even when the cache was reused.
		for (RuneSlot slot : gems) {
			slot.refresh();
		}
		page.setItems(gems);
		page.setTotal(gems.size());
	}

	@Override
	public void onItemSelected(Object item) {
		RuneSlot gem = (RuneSlot) item;
		new RuneUpgradeDialog(hero, gemSlot, gem).showDialog();
	}

	@Override
	protected View createRoot() {
		return rootView;
	}

	@Override
	protected void prepare() {
		super.onInit("镶嵌符石");
	}

	@Override
	protected void release() {
		game.removeFromScreen(rootView);
	}

	@Override
	protected String getEmptyDesc() {
		return "没有可镶嵌的符石";
	}

}
