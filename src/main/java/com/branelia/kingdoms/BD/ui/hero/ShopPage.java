/*
 * Keeps one ShopGridAdapter on the page's grid and refills it from the shop table for the selected
 * tab. A tab switch first asks the shop table to load that tier. If it refuses, a VIP tip naming
 * the tier's price is shown and the current tab stays. Otherwise the index is stored, and activate
 * refills the grid and pads it with fillEmptySlots.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.ui.adapter.ShopGridAdapter;
import com.branelia.kingdoms.BD.ui.dialog.VipTipDialog;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/**
 * The shop: one tab per tier of the shop table (道具, 残章, 将魂), each a grid of its goods. A tier
 * the player's VIP level has not reached stays closed and names the level it needs.
 */
public class ShopPage extends FramePage implements View.OnClickListener {
	private Button[] tabButtons;
	private GridView gridView;
	private ShopGridAdapter adapter = new ShopGridAdapter();
	private int tabIndex = 0;

	/**
	 * Opens the page, then switches tabs; a refused tier leaves the previous tab's goods showing.
	 */
	public void selectTab(int index) {
		open();
		switchTab(index);
	}

	private void switchTab(int index) {
		if (!CacheMgr.shopTable.loadFile(index)) {
			new VipTipDialog("VIP" + CacheMgr.shopTable.getTierPrice(index)).showDialog();
			return;
		}
		tabIndex = index;
		activate();
	}

	@Override
	public void activate() {
		super.activate();
		adapter.clear();
		// Tab 0 maps to the tier 2 items, tab 1 to tier 3, and any other index to tier 4.
		if (tabIndex == 0)
			adapter.addItems(CacheMgr.shopTable.getTier2Items());
		else if (tabIndex == 1)
			adapter.addItems(CacheMgr.shopTable.getTier3Items());
		else
			adapter.addItems(CacheMgr.shopTable.getTier4Items());
		adapter.fillEmptySlots();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void prepare() {
		super.onInit("商城");
		setContentLayout(R.layout.shop);
		tabButtons = new Button[] { (Button) contentView.findViewById(R.id.tab1),
				(Button) contentView.findViewById(R.id.tab2), (Button) contentView.findViewById(R.id.tab3) };
		for (int i = 0; i < tabButtons.length; i++) {
			// Each tab's label is what the shop table's parseFile returns for that tab's index.
			ViewUtil.setText(tabButtons[i], CacheMgr.shopTable.parseFile(i));
			tabButtons[i].setOnClickListener(this);
		}
		gridView = (GridView) contentView.findViewById(R.id.gridView);
		gridView.setAdapter(adapter);
	}

	/** The gamble machine, where gold is played for goods. */
	@Override
	protected View createRightView() {
		return new SunkenButton("抽奖", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new GamblePage().show();
			}
		}).getView();
	}

	public GridView getGridView() {
		return gridView;
	}

	@Override
	public void onClick(View v) {
		int idx = ViewUtil.indexOf(tabButtons, v);
		// Clicks on views outside the tab array (-1) and on the current tab are ignored, so
		// clicking the open tab again does not reload it.
		if (idx != -1 && idx != tabIndex)
			switchTab(idx);
	}
}
