/*
 * Lets the player choose an officer for one team slot. setData takes the candidate officers, the
 * caller's list of placed entries and the slot index, then opens the page. When a hero is picked,
 * SelectedHeroAdapter writes it into that shared list in place and goes back. The caller therefore
 * sees the choice in its own list, and the header count reflects the list as it was when the page
 * was built.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.PlacedEntry;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroListAdapter4;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.R;

import java.util.List;

public class HeroSelectPage extends ListPage {
	private List<Officer> heroes;
	/**
	 * Owned by the caller and changed in place by selectHero; it is never copied.
	 */
	private List<PlacedEntry> selectedMembers;
	private int teamIndex;
	private SelectedHeroAdapter adapter8;
	
	@Override
	protected View createRightView() {
		RaisedButton title = new RaisedButton("", null);
		// A null or empty list counts as 0.
		title.setButtonText("将领:" + (ListUtil.isEmpty(selectedMembers) ? 0 : selectedMembers.size()));
		return title.getButton();
	}
	
	@Override
	protected BaseListAdapter createListAdapter() {
		adapter8 = new SelectedHeroAdapter();
		adapter8.addItems(heroes);
		return adapter8;
	}
	
	public void setData(List<Officer> heroes, List<PlacedEntry> selectedMembers, int teamIndex) {
		this.heroes = heroes;
		this.selectedMembers = selectedMembers;
		this.teamIndex = teamIndex;
		open();
	}

	@Override
	protected void prepare() {
		super.onInit("选择出战将领");
		setUpContent(R.layout.list_title);
		ViewUtil.setText((View)rootView, R.id.listTitle, (Object) "巅峰战场需要选择三名将领进行战斗");
	}

	class SelectedHeroAdapter extends HeroListAdapter4 {

		public SelectedHeroAdapter() {
			// No current officer is given to the base adapter; the selection rules live in
			// selectHero.
			super(null);
		}
		
		@Override
		protected void selectHero(Officer hero) {
			// Each entry whose source key equals teamIndex is overwritten with the hero's request,
			// template and type. A new entry with slot teamIndex is appended only if none matched.
			// For example, with teamIndex 2 and entries keyed 0 and 1, one entry for slot 2 is
			// added.
			boolean selected = false;
			for(PlacedEntry pe:selectedMembers){
				if(pe.getSourceKey() == teamIndex){
					pe.setSource(hero.buildRequest(teamIndex));
					pe.setInfo(hero.getTemplate());
					pe.setDetail(hero.getType());
					selected = true;
				}
			}
			if(!selected){
				PlacedEntry pe = new PlacedEntry();
				pe.setSource(hero.buildRequest(teamIndex));
				pe.setInfo(hero.getTemplate());
				pe.setDetail(hero.getType());
				pe.setSlot(teamIndex);
				selectedMembers.add(pe);							
			}
			// Going back only after the list is updated lets the previous page read the new
			// choice.
			game.goBack();
		}		
	}
}
