/*
 * Drives a grid of guild shop slots whose items are ModelHolders. getView caches the cell's child
 * views in a ViewHolder tag and then calls bindView. bindView first hides every element, then
 * takes one of three paths: an empty slot shows the unlock requirements, a locked slot shows the
 * requirements it still lacks, and an open slot shows the item, discount, price, count and active
 * state and becomes clickable. fillEmptySlots pads the list with blank holders so the grid has
 * whole rows. onClick gets the slot's ModelHolder back from the name view's tag and opens
 * BuyDialog2.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.ModelHolder;
import com.branelia.kingdoms.BD.model.GuildShopBox;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.ShopGoods;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.dialog.BuyDialog2;

public class GuildShopAdapter extends BaseListAdapter implements
		View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.guild_shop_grid;
	}

	/**
	 * Returns the state's discount only when the holder has a state with an item, and 100
	 * otherwise. bindView treats 100 as "no discount shown".
	 */
	public int getDiscount(ModelHolder holder2) {
		if (holder2 != null && holder2.getState().getItem() != null) {
			return holder2.getState().getDiscount();
		} else {
			return 100;
		}
	}

	@Override
	public void bindView(View convertView, Object value, int position) {
		ModelHolder item = (ModelHolder) getItem(position);
		ViewHolder holder = (ViewHolder) convertView.getTag();

		Item tempItem = null;
		// tempItem stays null when the holder or its state is missing, and that sends the cell to
		// the empty-slot branch.
		if (null != item && null != item.getState()) {
			tempItem = item.getState().getItem();
		}

		int level = PlayerState.getInstance().getCityLevel();
		int prestige = CityState.player.getPrestige();
		// The cell is shown again and every child hidden first, because a recycled cell may have
		// been hidden entirely or left in another slot's state.
		ViewUtil.show(convertView);
		ViewUtil.hide(holder.itemIcon);
		ViewUtil.hide(holder.itemName);
		ViewUtil.hide(holder.itemPrice);
		ViewUtil.hide(holder.itemShadow);
		ViewUtil.hide(holder.discountBg);
		ViewUtil.hide(holder.itemTypeIcon);
		ViewUtil.hide(holder.prestigeNotice);
		ViewUtil.hide(holder.levelNotice);
		ViewUtil.hide(holder.state);
		ViewUtil.hide(holder.numBg);
		ViewUtil.hide(holder.nameLayout);

		if (null == tempItem || tempItem.getId() == 0) {
			ViewUtil.show(holder.prestigeNotice);
			ViewUtil.show(holder.levelNotice);
			GuildShopBox gsb = null;
			try {
				// Box config is keyed from 1, so position 0 reads entry 1. If the lookup fails or
				// finds nothing, the whole cell is hidden.
				gsb = (GuildShopBox) CacheMgr.guildShopBoxTable.getEntry(position + 1);
			} catch (GameException e) {
				gsb = null;
				e.printStackTrace();
			}
			if (null != gsb) {
				ViewUtil.setText(holder.prestigeNotice,
						"需" + gsb.getRequiredPrestige() + "声望");
				ViewUtil.setText(holder.levelNotice, "需家族"
						+ gsb.getRequiredLevel() + "级");
				// The listener is cleared so a recycled cell cannot open a purchase from an empty
				// slot.
				convertView.setOnClickListener(null);
			} else {
				ViewUtil.hide(convertView);
			}
			return;
		}

		GuildShopBox gsb = item.getConfig();
		int requiredLevel = gsb.getRequiredLevel();
		int requiredPrestige = gsb.getRequiredPrestige();
		// Both requirements must be met. For example, city level 5 against a required 6 locks the
		// slot even when prestige is enough.
		if (level < requiredLevel || prestige < requiredPrestige) {
			ViewUtil.show(holder.prestigeNotice);
			ViewUtil.setText(holder.prestigeNotice, "需" + requiredPrestige
					+ "声望");
			ViewUtil.show(holder.levelNotice);
			ViewUtil.setText(holder.levelNotice, "需家族" + requiredLevel + "级");
			convertView.setOnClickListener(null);
		} else {
			ViewUtil.show(holder.nameLayout);
			ViewUtil.show(holder.itemIcon);
			ViewUtil.show(holder.itemName);
			ViewUtil.show(holder.itemPrice);
			ViewUtil.show(holder.itemShadow);
			ViewUtil.show(holder.itemName);
			ViewUtil.show(holder.itemTypeIcon);
			ViewUtil.setText(holder.itemName,
					(Object) tempItem.getName());
			new IconLoader(tempItem.getIcon(), holder.itemIcon,
					Constants.ICON_WIDTH, Constants.ICON_HEIGHT);
			convertView.setOnClickListener(this);
			ViewUtil.hide(holder.discountBg);

			ShopGoods sg = item.getState();
			if (null != sg) {
				int discount = getDiscount(item);
				// Only discounts other than 100 and above 0 are shown. A discount of 85 gives 85 /
				// 10f, formatted as "8.5", followed by 折 and the table text.
				if (100 != discount && discount > 0) {
					ViewUtil.show(holder.discountBg);
					String discountText = NumberUtil.formatOneDecimal(sg
							.getDiscount() / 10f);
					String text = CacheMgr.guildShopDiscountTable.getDiscountText(sg
							.getDiscount());
					String tip = CacheMgr.guildShopDiscountTable.getDiscountTip(sg
							.getDiscount());
					ViewUtil.setText(holder.discountBg, R.id.discount,
							TextUtil.joinText(discountText + "折", text));
					if (!TextUtil.isEmpty(tip)) {
						ViewUtil.setTip(holder.discountBg, (Object) tip);
					}
				}

				// The small type icon comes from a tier-based custom path when the state has one,
				// otherwise from the state's own item. It is 15 times scale per side.
				if (sg.isCustomIcon()) {
					new IconLoader(sg.iconPathOf(sg.getTier()),
							holder.itemTypeIcon, 15 * GameContext.scale,
							15 * GameContext.scale);
				} else if (sg.hasItem() && null != sg.getItem()) {
					new IconLoader(sg.getItem().getIcon(),
							holder.itemTypeIcon,
							15 * GameContext.scale,
							15 * GameContext.scale);
				}

				// The price uses integer math, discount times unit price divided by 100. At 85 and
				// 200 this gives 170. At 85 and 30 it gives 2550 / 100 = 25, with the remainder
				// dropped.
				ViewUtil.setText(holder.itemPrice, TextUtil.colorText(
						String.valueOf(sg.getDiscount() * sg.getUnitPrice() / 100),
						R.color.k7_color6), true);

				// An active holder leaves the cell unclickable and hides the discount and prestige
				// notice in favour of the state marker, even though the listener was set above.
				if (item.isActive()) {
					convertView.setOnClickListener(null);
					ViewUtil.hide(holder.discountBg);
					ViewUtil.hide(holder.prestigeNotice);
					ViewUtil.show(holder.state);
				} else {
					ViewUtil.hide(holder.state);
				}
				int count = item.getCount();
				// The count badge appears only above 1, for example "x 3".
				if (count > 1) {
					ViewUtil.show(holder.numBg);
					ViewUtil.setText(holder.numBg, R.id.num, "x "
							+ item.getCount());
				} else {
					ViewUtil.hide(holder.numBg);
				}

				// onClick reads this tag back, so the holder must be stored on itemName before the
				// cell can be tapped.
				holder.itemName.setTag(item);
			}
		}

	}

	@Override
	public void fillEmptySlots() {
		// Fewer than 8 items are padded up to 8, so 5 items get 3 blanks. Otherwise a list whose
		// size is not a multiple of 4 gets 8 minus the remainder: 10 items get 6 blanks, making
		// 16, while 12 items get none.
		int ph;
		if (items.size() < 8) {
			ph = 8 - items.size();
		} else {
			int remainder = items.size() % 4;
			ph = remainder != 0 ? (8 - remainder) : 0;
		}
		for (int i = 0; i < ph; i++) {
			addItem(new ModelHolder());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new ViewHolder();
			holder.itemIcon = convertView.findViewById(R.id.itemIcon);
			holder.itemName = convertView.findViewById(R.id.itemName);
			holder.itemPrice = convertView.findViewById(R.id.itemPrice);
			holder.itemShadow = convertView.findViewById(R.id.itemShadow);
			holder.discountBg = convertView.findViewById(R.id.discountBg);
			holder.levelNotice = convertView.findViewById(R.id.levelNotice);
			holder.nameLayout = convertView.findViewById(R.id.name_layout);
			holder.prestigeNotice = convertView
					.findViewById(R.id.prestigeNotice);
			holder.state = convertView.findViewById(R.id.state);
			holder.itemTypeIcon = (ImageView) convertView
					.findViewById(R.id.itemTypeIcon);
			holder.numBg = convertView.findViewById(R.id.numBg);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// bindView reads the ViewHolder from the view's tag, so it depends on the setTag call
		// above having run for this cell.
		bindView(convertView, getItem(position), position);
		return convertView;
	}

	class ViewHolder {
		View itemIcon;
		View itemName;
		View itemPrice;
		View itemShadow;
		View discountBg;
		View levelNotice;
		View nameLayout;
		View prestigeNotice;
		View state;
		ImageView itemTypeIcon;
		View numBg;
	}

	@Override
	public void onClick(View v) {
		// v is the whole cell, so the name view is found inside it to get the ModelHolder stored
		// by bindView.
		View vName = v.findViewById(R.id.itemName);
		ModelHolder item = (ModelHolder) vName.getTag();
		Item se = item.getState().getItem();
		// Placeholder items with no id stop here without opening the buy dialog.
		if (null == se || se.getId() == 0) {
			return;
		}
		new BuyDialog2(se, item).showDialog();
	}

}
