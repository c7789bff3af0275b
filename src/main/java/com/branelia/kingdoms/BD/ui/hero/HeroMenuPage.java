/*
 * Shows a fixed menu of seven hero actions as a list, with a header of resource amounts and a hero
 * count badge. Row i is built from refreshIcons, refreshLabels and refreshDescriptions at index i.
 * Tapping it runs itemClickListeners[i], which creates another page and calls one method on it.
 * prepare fills the adapter with the label array, so that array's length sets the row count.
 * activate refreshes the header each time the page is shown.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.RaisedButton;

import java.util.ArrayList;
import java.util.List;

public class HeroMenuPage extends ListPage{
	
	/**
	 * Set only in createRightView; until then updateHeader skips the count text.
	 */
	private RaisedButton infoBar;
	/**
	 * This array, the two below and itemClickListeners are parallel by row position. Adding or
	 * reordering a row means changing all four, or bindView indexes past an array's end.
	 */
	private String[] refreshIcons = {"hero_refresh.png", "hero_view.png", "hero_strengthen.png", "hero_devour.png",
			"hero_evolvee.png", "hero_inherit.png", "hero_reborn.png"};
	private String[] refreshLabels = {"recruit_hero_txt.png", "review_hero_txt.png", "enhance_hero_txt.png",
			"upgrade_hero_txt.png", "envolve_hero_txt.png","hero_inherit_txt.png","hero_reborn_txt.png"};
	private String[] refreshDescriptions = {
			"可以招募到更优秀的将领，大幅提升军队实力",
			"可查看自己所拥有的全部将领属性、技能，可以分解无用的将领",
			"提升将领的兵种熟练度，使将领的技能效果变强",
			"使指定的将领通过吞噬其他将领直接获得经验",
			"提升将领的星级最高至6星，星级越高属性越强",
			"提升将领的成长潜质，使其升级后拥有更高的熟练度上限加成",
	        "天选以上将领可通过转生进化至更高阶品质"};
	
	private void updateHeader() {
		// Fills cost views under rootView from the pairs built below, then rewrites the badge as
		// current/max heroes, e.g. 35/50.
		ViewUtil.fillCosts(rootView, buildRefreshRequests(), true, CityState.player);
		if (infoBar != null)
			infoBar.setButtonText("将领:"+CityState.cities.getHeroCount() + "/" + CityState.player.getMaxHeroCount());
	}
	
	
	// Pairs of resource type id and the amount shown in the header
	private List<IntPair2> buildRefreshRequests() {
		List<IntPair2> sps = new ArrayList<IntPair2>();
		IntPair2 sp = new IntPair2();
		sp.setValueA(1);
		sp.setValueB(CityState.player.getHeroSoul());
		sps.add(sp);

		sp = new IntPair2();
		sp.setValueA(2);
		sp.setValueB(CityState.player.getMagicEssence());
		sps.add(sp);

		sp = new IntPair2();
		sp.setValueA(6);
		sp.setValueB(CityState.player.getBooty());
		sps.add(sp);
		
		sp = new IntPair2();
		sp.setValueA(8);
		sp.setValueB(CityState.cities.getHeroCount());
		sps.add(sp);
		
		return sps;
	}
	
	/**
	 * Each listener builds a new page object on every tap and calls one method on it; no page
	 * instance is reused.
	 */
	private View.OnClickListener[] itemClickListeners = { new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new HeroRecruitPage().reloadView();
		}
	}, new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new HeroListPage().reload();
		}
	}, new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new HeroEnhancePage().reloadHeroes();
		}
	}, new View.OnClickListener() {
		@Override
		public void onClick(View v) {  
			new HeroUpgradePage().reload();
		}
	}, new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new HeroEvolveSelectWindow().closeWindow();
		}
	},new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new InheritSelectPage().onInheritClick();
		}
	},
	new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			new RebornSelectPage().onRebornClick();
		}
	} };

	private class HeroMenuAdapter extends BaseListAdapter {

		@Override
		public int getLayoutId() {
			return R.layout.new_act_type_item;
		}

		@Override
		public void bindView(View item, Object obj, int position) {
			// The holder is attached by getView when the row is first inflated, so bindView
			// depends on being reached through getView.
			ItemHolder ih = (ItemHolder) item.getTag();

			new ImageLoader2(refreshIcons[position], ih.logo);
			ViewUtil.setImage(ih.name, refreshLabels[position]);
			ViewUtil.setText(ih.desc,refreshDescriptions[position]);
			item.setOnClickListener(itemClickListeners[position]);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = GameContext.getInstance().inflate(getLayoutId());
				ItemHolder ih = new ItemHolder();
				// Looked up once per inflated row and then reused through the tag when the view is
				// recycled.
				ih.logo = convertView.findViewById(R.id.logo);
				ih.name = convertView.findViewById(R.id.name);
				ih.desc = convertView.findViewById(R.id.desc);
				
				convertView.setTag(ih);
			}

			bindView(convertView, getItem(position), position);
			return convertView;
		}

		class ItemHolder {
			View logo;
			View name;
			View desc;
		}
	}
	
	@Override
	protected View createRightView() {
		infoBar = new RaisedButton("将领:"+CityState.cities.getHeroCount() + "/" + CityState.player.getMaxHeroCount(), null);
		return infoBar.getButton();
	}
	
	@Override
	protected BaseListAdapter createListAdapter() {
		// Returns the adapter made in prepare; this class assigns it nowhere else.
		return adapter;
	}
	
	@Override
	public void activate(){
		// Runs on every activation, so counts and amounts are read from CityState again each time
		// the page is shown.
		updateHeader();
		super.activate();
	}
	
	@Override
	protected void prepare() {
		adapter = new HeroMenuAdapter();
		// The labels serve as the row items; bindView ignores the item object and uses only the
		// position.
		adapter.setItems(java.util.Arrays.asList(refreshLabels));
		initAnimated("酒馆",false);
		setUpInfo(R.layout.user_info_head);
	}
	
	public void reload(){
		open();
	}


	@Override
	protected int getEmptyLayoutId() {
		return 0;
	}

}
