/*
 * Lists all rune types and, on a tap, opens a GemInlayPage for the chosen type with the stored
 * hero and slot. prepare fills the list once from the rune type table and registers the page as
 * the click listener; setData records the hero and slot that the inlay page will need.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RuneType;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroRuneTypeAdapter;

public class HeroGemPickerPage extends ListPage implements AdapterView.OnItemClickListener {

	private Officer hero;
	private Reward gemList;
	
	@Override
	protected void init() {
	}
	
	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroRuneTypeAdapter();
	}

	public void setData(Officer hero, Reward gemSlot) {
		open();
		// Hero and slot are read only on a tap, so assigning them after open() still reaches
		// pickGem.
		this.hero = hero;
		this.gemList = gemSlot;
	}

	@Override
	protected View createRoot() {
		return rootView;
	}

	@Override
	protected void prepare() {
		super.onInit("将领符石");
		listView.setOnItemClickListener(this);
		adapter.setItems(CacheMgr.heroRuneTypeTable.getAllTypes());
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void release() {
		game.removeFromScreen(rootView);
	}
	
	private void pickGem(Object item) {
		if (item != null) {
			RuneType gemConfig = (RuneType) item;
			// The rune type id becomes the inlay page's lookup key; a null hero or slot makes that
			// page do nothing.
			new GemInlayPage().setData(gemConfig.getId(), hero, gemList);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = adapter.getItem(position);
		if (item != null) {
			pickGem(item);
		}
	}

}
