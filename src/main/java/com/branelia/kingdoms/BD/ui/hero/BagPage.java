/*
 * Shows a four-tab bag screen: tapping a tab calls switchTab, which gives the grid the adapter and
 * column count for that tab and then calls activate. activate reloads that adapter from
 * CityState.itemBag, shows either the grid or an empty-hint view, and writes the item count over
 * the limit into infoBar. Tabs 0 and 1 share the item grid adapter, tab 2 lists stored books, and
 * tab 3 lists locked slots sorted by one of two comparators chosen by the sorted flag. prepare
 * must run first, since it creates the tab buttons, grid and empty view that the other methods
 * use.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.ItemInventory;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.SoulItemAdapter;
import com.branelia.kingdoms.BD.ui.adapter.StoreBookAdapter;
import com.branelia.kingdoms.BD.ui.adapter.StoreGridAdapter;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.RaisedButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BagPage extends FramePage implements View.OnClickListener {
	private ImageButton[] tabButtons;
	/**
	 * Indexed by tab position and passed with tabBackgrounds to ViewUtil.setTabState to draw the
	 * selected and unselected tab states.
	 */
	private int[] tabTitles = new int[] { R.drawable.text_gift,
			R.drawable.text_tools, R.drawable.text_skill,R.drawable.text_soul };
	private int[] tabBackgrounds = new int[] { R.drawable.button_bg,
			R.drawable.button_bg_press };
	private GridView gridView;
	private View emptyView;
	private StoreGridAdapter itemAdapter = new StoreGridAdapter();
	private StoreBookAdapter bookAdapter=new StoreBookAdapter();
	private SoulItemAdapter soulAdapter= new SoulItemAdapter();
	private RaisedButton infoBar = new RaisedButton("", null);
	/**
	 * The current tab, shared by switchTab, activate and onClick: 0 and 1 are item grids, 2 is
	 * books, 3 is souls.
	 */
	private int tabIndex = 0;
	/**
	 * Chooses the comparator that activate uses for tab 3.
	 */
	private boolean sorted = false;

	/**
	 * Non-null templates sort before null ones, and two nulls compare equal. Between two
	 * templates, higher quality comes first, and equal quality falls back to ascending index; for
	 * example, qualities 5 and 3 give 3 - 5 = -2, so the quality-5 template sorts first.
	 */
	private int compareItems(OwnedTerritory tmpl1, OwnedTerritory tmpl2) {
		if (tmpl1 != null && tmpl2 == null) {
			return -1;
		} else if (tmpl1 == null && tmpl2 != null) {
			return 1;
		} else if (tmpl1 != null && tmpl2 != null) {
			if (tmpl1.getTemplate().getQuality() == tmpl2.getTemplate().getQuality())
				return tmpl1.getIndex() - tmpl2.getIndex();
			else
				return tmpl2.getTemplate().getQuality() - tmpl1.getTemplate().getQuality();
		} else {
			return 0;
		}
	}

	/**
	 * Any other pair, including two slots that both have order 20241, is ordered by the templates
	 * looked up from CacheMgr.soulPropTable.
	 */
	private void sortByQuality(List<BagSlot> bagSlots) {
		Collections.sort(bagSlots, new Comparator<BagSlot>() {
			// slots matching 20241 are placed first
			private int compareSlots(BagSlot slot1, BagSlot slot2) {
				if(slot1.getOrder()==20241&&slot2.getOrder()!=20241){
					return -1;
				} else if(slot1.getOrder()!=20241&&slot2.getOrder()==20241){
					return 1;
				} else {
					OwnedTerritory tmpl1 = CacheMgr.soulPropTable.getHeroTemplate(slot1.getOrder());
					OwnedTerritory tmpl2 = CacheMgr.soulPropTable.getHeroTemplate(slot2.getOrder());
					return compareItems(tmpl1, tmpl2);
				}
			}

			@Override
			public int compare(BagSlot slot1, BagSlot slot2) {
				return compareSlots(slot1, slot2);
			}
		});
	}

	/**
	 * Same template-based ordering as sortByQuality, but with no special case for any order value.
	 */
	private void sortItems(List<BagSlot> bagSlots) {
		Collections.sort(bagSlots, new Comparator<BagSlot>() {

			private int compareSlots(BagSlot slot1, BagSlot slot2) {
				OwnedTerritory tmpl1 = CacheMgr.soulPropTable.getHeroTemplate(slot1.getOrder());
				OwnedTerritory tmpl2 = CacheMgr.soulPropTable.getHeroTemplate(slot2.getOrder());
				return compareItems(tmpl1, tmpl2);
			}

			@Override
			public int compare(BagSlot slot1, BagSlot slot2) {
				return compareSlots(slot1, slot2);
			}
		});
	}

	private void switchTab(int tabIndex) {
		updateTabButtons(tabIndex);
		// Tabs 2 and 3 show one entry per row, and tabs 0 and 1 share a four-column grid.
		if (tabIndex == 2) {
			gridView.setAdapter(bookAdapter);
			gridView.setNumColumns(1);
		}
		else if(tabIndex==3){
			gridView.setAdapter(soulAdapter);
			gridView.setNumColumns(1);
		}
		else {
			gridView.setAdapter(itemAdapter);
			gridView.setNumColumns(4);
		}
		// Runs after the adapter is swapped, so the data is loaded into the adapter that is now
		// attached.
		activate();
	}

	private void updateTabButtons(int tabIndex) {
		this.tabIndex = tabIndex;
		ViewUtil.setTabState(tabButtons, tabTitles, tabBackgrounds, this.tabIndex,
				Constants.TAB_SELECTED, Constants.TAB_UNSELECTED);
	}

	/**
	 * Any index outside 0 to 3 gets an empty string.
	 */
	private String getEmptyHint(int tabIndex) {
		String str="";
		if(tabIndex==0){
			str="背包中尚无任何礼包";
		}
		else if(tabIndex==1){
			str="背包中尚无任何道具";
		}
		else if(tabIndex==2){
			str="背包中尚无任何书籍残章";
		}
		else if(tabIndex==3){
			str="您目前没有将魂可供兑换";
		}
		
		return str;

	}

	@Override
	protected View createRightView() {
		return infoBar.getButton();
	}
	
	public void selectTab(int index){
		// The modulo wraps larger indexes, so 5 selects tab 1; the page is opened before the tab's
		// adapter is attached and filled.
		this.tabIndex = index % 4;
		open();
		switchTab(this.tabIndex);
	}

	/**
	 * Swaps which of the grid and the empty view is visible, and fills the empty view's hint for
	 * the given tab.
	 */
	protected void refreshEmptyState(BaseListAdapter adapter, int tabIndex) {
		if (adapter.isEmpty()) {
			ViewUtil.hide(gridView);
			ViewUtil.show(emptyView);
			ViewUtil.setText(emptyView, R.id.emptyDesc, getEmptyHint(tabIndex));
		} else {
			ViewUtil.show(gridView);
			ViewUtil.hide(emptyView);
		}
	}

	public void setSorted(boolean sorted) {
		this.sorted = sorted;
	}

	@Override
	protected View getContentView() {
		return rootView;
	}

	@Override
	public void activate() {
		super.activate();
		// An out-of-range tab leaves the adapters and the count text as they were, although
		// super.activate has already run.
		if (tabIndex < 0 || tabIndex > 3)
			return;
		if (tabIndex == 2) {
			bookAdapter.getContent().clear();
			List books = new ArrayList();
			// Stored entries are copied into a fresh list before being handed to the adapter.
			books.addAll(CityState.itemBag.getStored());
			bookAdapter.getContent().addAll(books);
			bookAdapter.notifyDataSetChanged();
			refreshEmptyState(bookAdapter, tabIndex);
		}
		else if(tabIndex==3){
			soulAdapter.getContent().clear();
			List<BagSlot> soul = new ArrayList<BagSlot>();
			soul.addAll(CityState.itemBag.getLocked());
			if (isSorted()) {
				sortByQuality(soul);
			} else {
				sortItems(soul);
			}
			soulAdapter.getContent().addAll(soul);
			soulAdapter.notifyDataSetChanged();
			refreshEmptyState(soulAdapter, tabIndex);
		}
		else {
			itemAdapter.getContent().clear();
			itemAdapter.getContent().addAll(
					CityState.itemBag.getItems(tabIndex + 1));
			// Runs after the real items are added and before the grid is told about the change.
			itemAdapter.fillEmptySlots();
			itemAdapter.notifyDataSetChanged();
			refreshEmptyState(itemAdapter, tabIndex);
		}

		// The label reads as count over limit, for example "12/40".
		infoBar.setButtonText(new StringBuilder().append(
				CityState.itemBag.countItems()).append("/").append(
				ItemInventory.getDefaultLimit()).toString());
	}

	@Override
	protected void prepare() {
		super.onInit("背包");
		setContentLayout(R.layout.store);
		tabButtons = new ImageButton[4];
		tabButtons[0] = (ImageButton) contentView.findViewById(R.id.tab1);
		tabButtons[0].setOnClickListener(this);
		tabButtons[1] = (ImageButton) contentView.findViewById(R.id.tab2);
		tabButtons[1].setOnClickListener(this);
		tabButtons[2] = (ImageButton) contentView.findViewById(R.id.tab3);
		tabButtons[2].setOnClickListener(this);
		tabButtons[3] = (ImageButton) contentView.findViewById(R.id.tab4);
		tabButtons[3].setOnClickListener(this);
		gridView = (GridView) contentView.findViewById(R.id.gridView);
		// The empty view is inflated into the storeLayout holder, so it sits beside the grid and
		// refreshEmptyState can show one and hide the other.
		ViewGroup emptyViewHolder = (ViewGroup) rootView
				.findViewById(R.id.storeLayout);
		emptyView = game.inflate(R.layout.empty_show, emptyViewHolder, false);
		emptyViewHolder.addView(emptyView);
		((TextView) emptyView.findViewById(R.id.emptyDesc)).setTextSize(18);
	}

	@Override
	protected void release() {
		game.removeFromScreen(rootView);
	}

	public boolean isSorted() {
		return sorted;
	}

	public GridView getGridView() {
		return gridView;
	}

	@Override
	public void onClick(View v) {
		// Clicks on views that are not tab buttons give -1 and are ignored.
		int idx = ViewUtil.indexOf(tabButtons, v);
		if (idx != -1) {
			SoundEffects.playResource(R.raw.sfx_window_open);// 背包选项卡切换音效
			// Tapping the tab that is already selected plays the sound but does not reload the
			// data.
			if(tabIndex!=idx)
				switchTab(idx);
		}
	}
}
