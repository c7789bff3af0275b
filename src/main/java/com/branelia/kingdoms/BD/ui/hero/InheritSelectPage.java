/*
 * Lets the player pick an officer for inheritance from those that pass both hasNoPendingSkill and
 * hasEnoughResource. onInheritClick filters CityState.cities.getHeroes(); with no match it shows a
 * tip dialog pointing to recruitment, and otherwise it opens the page. activate runs the same
 * filter again, so the list matches the current heroes each time the page is shown.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.InheritHeroListAdapter;
import com.branelia.kingdoms.BD.ui.dialog.TipDialog;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class InheritSelectPage extends ListPage {
	private List<Officer> generals;

	/**
	 * Keeps the heroes in their original order; an empty hero list gives an empty result.
	 */
	private List<Officer> loadEligibleGenerals() {
		List<Officer> result = new ArrayList<Officer>();
		List<Officer> all = CityState.cities.getHeroes();
		for (Officer g : all) {
			if (g.hasNoPendingSkill() && g.hasEnoughResource()) {
				result.add(g);
			}
		}
		return result;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return new InheritHeroListAdapter();
	}

	@Override
	public void activate() {
		generals = loadEligibleGenerals();
		adapter.clear();
		adapter.setItems(generals);
		adapter.notifyDataSetChanged();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("选择传承将领");
		setUpContent(R.layout.extent_review_top);
		ViewUtil.setText(findView(R.id.topDesc), "将领必须鉴定后才可以传承");
	}

	
	public void onInheritClick() {
		generals = loadEligibleGenerals();
		// The message names the default quality from heroQualityTable twice, as the level at or
		// above which officers can inherit. Its onCancel callback builds a HeroRecruitPage and
		// calls reloadView on it.
		if (ListUtil.isEmpty(generals)) {
			TipDialog dialog = new TipDialog("没有可传承的将领", 0);
			dialog.setTextSize(13);
			dialog.setConfirmText("现在去招募");
			String formatName = CacheMgr.heroQualityTable.getDefaultQualityName();
			String str = "你当前没有" + formatName + "以上将领，只有" + formatName + "以上将领可以传承，请先去酒馆招募将领";
			dialog.show("<font size='13'>" + str + "</font>", new Callback() {
				@Override
				public void onCancel() {
					HeroRecruitPage page = new HeroRecruitPage();
					page.reloadView();
				}
			}, null);
		} else {
			open();
		}
	}

}
