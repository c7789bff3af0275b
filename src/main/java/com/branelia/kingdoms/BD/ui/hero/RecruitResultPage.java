/*
 * Shows the heroes and items a recruit produced and offers a button to repeat the same recruit.
 * setData stores the results with the recruit type and count, then opens and reloads the page, and
 * loadData wraps each result into a list row. prepare loads the config for the type and builds the
 * button text from it; a click checks the matching balance and starts another recruit task.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.HeroRefreshResult;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.HeroRefreshEntry;
import com.branelia.kingdoms.BD.invoker.RecruitGeneralTask;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.HeroRefreshAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ResourceBuyDialog;
import com.branelia.kingdoms.BD.ui.guide.Step1111;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class RecruitResultPage extends PagedListFragment implements
		View.OnClickListener {

	private List<BagSlot> heroList;
	private List<Officer> generalList;
	private HeroRefreshEntry recruitConfig;
	private int recruitType;
	private int recruitCount;
	private RaisedButton titleBar;

	/**
	 * Keeps the first config for the type; with none, recruitConfig keeps its earlier value.
	 */
	private void loadRecruitConfig() {
		List<HeroRefreshEntry> configs = CacheMgr.heroRefreshTable.findRecords(recruitType);
		if (!configs.isEmpty())
			recruitConfig = configs.get(0);
	}

	private void refreshTitle() {
		if (titleBar != null)
			titleBar.setButtonText("将领:"
					+ CityState.cities.getHeroes().size() + "/"
					+ CityState.player.getMaxHeroCount());
	}

	@Override
	protected View createRightView() {
		titleBar = new RaisedButton("", null);
		return titleBar.getButton();
	}

	/**
	 * Type 2 gets the "#rmb#" prefix and others "#exploit#"; a count of 1 or 10 appends the
	 * matching cost and label, and any other count leaves only the prefix. Example: type 1, count
	 * 10, with getCost10() at 900 gives "#exploit#900再抽十次".
	 */
	private String buildButtonText() {
		StringBuilder buf = new StringBuilder();
		if (recruitConfig != null) {
			if (recruitType == 2)
				buf.append("#rmb#");
			else
				buf.append("#exploit#");
			if (recruitCount == 1)
				buf.append(recruitConfig.getCost()).append("再抽一次");
			else if (recruitCount == 10)
				buf.append(recruitConfig.getCost10()).append("再抽十次");
		}
		return buf.toString();
	}

	private List<IntPair2> buildCostItems() {
		List<IntPair2> res = new ArrayList<IntPair2>();
		IntPair2 exploitCost = new IntPair2();
		exploitCost.setValueA(6);
		exploitCost.setValueB(CityState.player.getExploit());
		res.add(exploitCost);

		IntPair2 goldCost = new IntPair2();
		goldCost.setValueA(2);
		goldCost.setValueB(CityState.player.getGold());
		res.add(goldCost);
		return res;
	}

	/**
	 * Returns 0 without a config or for counts other than 1 and 10, so the balance check in
	 * onClick then always passes.
	 */
	private int getRecruitCost() {
		int cost = 0;
		if (recruitConfig != null) {
			if (recruitCount == 1)
				cost = recruitConfig.getCost();
			else if (recruitCount == 10)
				cost = recruitConfig.getCost10();
		}
		return cost;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return new HeroRefreshAdapter();
	}

	@Override
	public void loadData(PagedList page) throws GameException {
		// Generals come first, then bag items; either list may be null and is then skipped.
		List<HeroRefreshResult> items = new ArrayList<HeroRefreshResult>();
		if (generalList != null) {
			for (Officer general : generalList) {
				items.add(new HeroRefreshResult(general));
			}
		}
		if (heroList != null) {
			for (BagSlot hero : heroList) {
				items.add(new HeroRefreshResult(hero));
			}
		}
		page.setItems(items);
		page.setTotal(items.size());
	}

	@Override
	public void onItemSelected(Object item) {
	}

	/**
	 * Fields are set before open() and reload(), so whatever those trigger sees the new recruit.
	 */
	public void setData(List<BagSlot> heroes, List<Officer> list, int type,
			int count) {
		this.heroList = heroes;
		this.generalList = list;
		this.recruitType = type;
		this.recruitCount = count;
		this.open();
		this.reload();
	}

	public void setData(List<BagSlot> heroes, List<Officer> list, int type,
			int count, boolean showGuide) {
		setData(heroes, list, type, count);
		// The guide step is shown only after the page is opened and reloaded.
		if (showGuide)
			new Step1111().show();
	}

	/**
	 * Neither reopens the page nor reloads the config, so the button text from the earlier prepare
	 * stays; only the cost strip and the list are redrawn.
	 */
	public void setDataAndReload(List<BagSlot> heroes, List<Officer> list,
			int type, int count) {
		this.heroList = heroes;
		this.generalList = list;
		this.recruitType = type;
		this.recruitCount = count;
		ViewUtil.fillCosts(this.rootView, buildCostItems(), false,
				CityState.player);
		this.reload();
	}

	@Override
	public void activate() {
		ViewUtil.fillCosts(this.rootView, buildCostItems(), false,
				CityState.player);
		refreshTitle();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("招募结果");
		// The config must load before buildButtonText, which reads it.
		loadRecruitConfig();
		setBelowButton(buildButtonText(), this);
		setUpInfo(R.layout.user_info_head_small);
		setContentPadding();
	}

	@Override
	public void onClick(View v) {
		// Type 2 pays in gold and offers a purchase dialog when short; any other type pays in
		// exploit and shows error text 246 when short.
		if (recruitType == 2) {
			int cost = getRecruitCost();
			if (CityState.player.getGold() < cost) {
				new ResourceBuyDialog(cost).showDialog();
			} else {

				new RecruitGeneralTask(recruitType, recruitCount).start();
			}
		} else {
			if (CityState.player.getExploit() < getRecruitCost())
				game.showMessage(CacheMgr.errorCodeCache.getErrorText((short) 246));
			else
				new RecruitGeneralTask(recruitType, recruitCount).start();
		}
	}
}
