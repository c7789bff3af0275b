/*
 * Shows the rune rewards of one hero. setHero stores the hero and opens the page; each activate
 * clears the adapter and refills it from the hero's rewards.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroRuneInfoAdapter;

public class HeroGemListPage extends ListPage {

	private Officer hero;

	@Override
	protected void init() {
	}
	
	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroRuneInfoAdapter(hero);
	}

	/**
	 * A null hero is ignored and the page is not opened.
	 */
	public void setHero(Officer hero) {
		if (hero != null) {
			this.hero = hero;
			open();
			updateEmptyState();
		}
	}
	
	@Override
	protected View createRoot() {
		return rootView;
	}
	
	@Override
	public void activate() {
		adapter.clear();
		// Needs setHero to have run first, or hero is null here.
		adapter.setItems(hero.getRewards());
		adapter.notifyDataSetChanged();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("将领符石");
	}

	@Override
	protected void release() {
		game.removeFromScreen(rootView);
	}

}
