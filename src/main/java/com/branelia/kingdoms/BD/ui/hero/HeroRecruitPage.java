/*
 * Offers four recruit options, one pull and a batch in each of two currencies, and starts a
 * recruit task when the player can pay. prepare loads the two refresh configs, builds the price
 * texts and fills an inner adapter with the option names. The adapter binds each row by position
 * to an image, name, description, price and click handler taken from parallel arrays. activate
 * refreshes the currency strip and the hero count in the title bar.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.RaisedButton;
import com.branelia.kingdoms.BD.widget.SunkenButton;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.HeroRefreshEntry;
import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.invoker.RecruitGeneralTask;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ResourceBuyDialog;
import com.branelia.kingdoms.BD.calc.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class HeroRecruitPage extends ListPage {

	private HeroRefreshEntry goldConfig;
	private HeroRefreshEntry exploitConfig;
	private RaisedButton titleBar;

	/**
	 * imageNames, optionNames, priceTexts and optionClickListeners are indexed by the same row
	 * position, so they must keep the same order and length.
	 */
	private String[] imageNames = { "currency1.jpg", "currency10.jpg",
			"exploit1.jpg", "exploit10.jpg" };
	private String[] optionNames = { "元宝招募一次", "元宝招募十次", "功勋招募一次", "功勋招募十次" };

	private String[] priceTexts = new String[optionNames.length];

	/**
	 * Rows 0 and 1 check gold against the type-2 config and offer a purchase dialog when short;
	 * rows 2 and 3 check exploit against the type-1 config and show an error message when short.
	 */
	private View.OnClickListener[] optionClickListeners = new View.OnClickListener[] {
			// 点击效果
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CityState.player.getGold() < exploitConfig.getCost()) {
						new ResourceBuyDialog(exploitConfig.getCost())
								.showDialog();
					} else {
						new RecruitGeneralTask(2, 1).start();
					}
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CityState.player.getGold() < exploitConfig.getCost10()) {
						new ResourceBuyDialog(exploitConfig.getCost10())
								.showDialog();
					} else {
						// The batch pull uses the config's batch size as its count, not a fixed
						// 10.
						new RecruitGeneralTask(2, exploitConfig.getBatch())
								.start();
					}
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CityState.player.getExploit() < goldConfig.getCost()) {
						// Shows the cached error text for code 246.
						game.showMessage(CacheMgr.errorCodeCache.getErrorText((short) 246));
					} else {
						// a tag on the view marks the guided first recruit
						if (v.getTag() != null) {
							new RecruitGeneralTask(1, 1, true).start();
							v.setTag(null);
						} else {
							new RecruitGeneralTask(1, 1, false).start();
						}
					}
				}
			}, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CityState.player.getExploit() < goldConfig.getCost10())
						game.showMessage(CacheMgr.errorCodeCache.getErrorText((short) 246));
					else
						new RecruitGeneralTask(1, goldConfig.getBatch())
								.start();
				}
			} };

	/**
	 * Returns the first record for the type, or null if the table has none.
	 */
	private HeroRefreshEntry loadRecruitConfig(int type) {
		List<HeroRefreshEntry> configs = CacheMgr.heroRefreshTable.findRecords(type);
		if (!configs.isEmpty())
			return configs.get(0);
		return null;
	}

	/**
	 * Both configs are dereferenced here, so the table needs a record for type 1 and for type 2.
	 * Each price is the icon name between two # signs followed by the cost.
	 */
	private void refreshPrices() {
		goldConfig = loadRecruitConfig(1);
		exploitConfig = loadRecruitConfig(2);

		// Rows 0 and 1 use the currency icon with the type-2 costs, matching the gold checks in
		// their listeners.
		priceTexts[0] = "#" + Item2.getAttrIcon(AttrType.ATTR_TYPE_CURRENCY.getCode()) + "#"
				+ exploitConfig.getCost();
		priceTexts[1] = "#" + Item2.getAttrIcon(AttrType.ATTR_TYPE_CURRENCY.getCode()) + "#"
				+ exploitConfig.getCost10();
		priceTexts[2] = "#" + Item2.getAttrIcon(AttrType.ATTR_TYPE_EXPLOIT.getCode()) + "#"
				+ goldConfig.getCost();
		priceTexts[3] = "#" + Item2.getAttrIcon(AttrType.ATTR_TYPE_EXPLOIT.getCode()) + "#"
				+ goldConfig.getCost10();
	}

	private void refreshTitle() {
		if (titleBar != null) {
			titleBar.setButtonText("将领:"
					+ CityState.cities.getHeroes().size()
					+ "/"
					+ CityState.player.getMaxHeroCount());
		}
	}

	/**
	 * The first pair carries the exploit balance and the second the gold balance, each tagged by
	 * the code in valueA; ViewUtil.fillCosts draws them into the root view.
	 */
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

	@Override
	protected View createRightView() {
		// Starts empty; refreshTitle fills in the count on activate.
		titleBar = new RaisedButton("", null);
		return titleBar.getButton();
	}

	/** The album of the heroes there are to recruit. */
	@Override
	protected View createLeftView() {
		return new SunkenButton("将领图鉴", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new HeroAlbumPage().refresh();
			}
		}).getView();
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		return adapter;
	}

	@Override
	public void activate() {
		// Runs on each activation, so balances changed by a recruit show when the page returns.
		ViewUtil.fillCosts(this.rootView, buildCostItems(), false,
				CityState.player);
		refreshTitle();
		super.activate();
	}

	@Override
	protected void prepare() {
		// Prices are built before the adapter gets its items, so bindView never reads an unset
		// price.
		refreshPrices();
		adapter = new RecruitItemAdapter();
		adapter.setItems(java.util.Arrays.asList(optionNames));
		super.onInit("招募将领");
		setUpInfo(R.layout.user_info_head_small);
	}

	public void reloadView() {
		open();
	}

	private class RecruitItemAdapter extends BaseListAdapter {

		@Override
		public int getLayoutId() {
			return R.layout.hero_refresh_item;
		}

		@Override
		public void bindView(View view, Object item, int position) {
			new ImageLoader2(imageNames[position],
					view.findViewById(R.id.img));
			ViewUtil.setText(view, R.id.title, (Object) optionNames[position]);
			// Description texts come from ids 101 to 104, one per row.
			ViewUtil.setText(view, R.id.desc,
					CacheMgr.uiTextTable.getText(101 + position));
			ViewUtil.setText(view, R.id.price, priceTexts[position], true);
			view.setOnClickListener(optionClickListeners[position]);
		}
	}

}
