/*
 * Shows a bag slot's icon, type hint, quantity and description with the price hidden, plus an
 * action button whose label subclasses choose. The action button closes the dialog and calls
 * useOne, which starts a UseItemTask for one item with a snapshot of the player. Sellable items
 * also get a sell button that opens an ItemSellDialog for the same slot.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.invoker.UseItemTask;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * A bag item with its icon, count and description, and a button that uses one of it. Items that
 * are opened or chosen from use the same dialog under their own action word.
 */
public class ItemUseDialog extends CustomDialog {

	private final BagSlot slot;
	private final String action;

	public ItemUseDialog(BagSlot slot) {
		this(slot, "使用");
	}

	protected ItemUseDialog(BagSlot slot, String action) {
		super(slot.getItem().getName(), 0);
		this.slot = slot;
		this.action = action;
		new IconLoader(slot.getItem().getIcon(), dialogView.findViewById(R.id.icon),
				Constants.ICON_WIDTH, Constants.ICON_HEIGHT);
		ViewUtil.setText(dialogView, R.id.type, "类型：" + slot.getItem().getHint());
		ViewUtil.setText(dialogView, R.id.count, "数量：" + slot.getQuantity());
		ViewUtil.hide(dialogView.findViewById(R.id.price));
		ViewUtil.setText(dialogView, R.id.desc, slot.getItem().getDesc());
		addButton(0, action, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				useOne();
			}
		});
		// Button positions depend on whether the item can be sold: cancel sits at 2 after a sell
		// button, otherwise at 1.
		int next = 1;
		if (slot.getItem().isSellable())
			addButton(next++, "出售", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new ItemSellDialog(ItemUseDialog.this.slot).showDialog();
				}
			});
		addButton(next, "取消", closeListener);
	}

	/**
	 * Subclasses can override this to change what a use does; the action word is sent along with
	 * the request.
	 */
	protected void useOne() {
		new UseItemTask(this.slot, CityState.player.toSnapshot(), 1, action).start();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_store_item, dialogView, false);
	}
}
