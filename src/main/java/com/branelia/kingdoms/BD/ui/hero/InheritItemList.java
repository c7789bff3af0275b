/*
 * Lists candidate items for one item slot, passing a callback and that slot to the adapter.
 * setData stores the inputs and opens the page, and createListAdapter builds the adapter from
 * those stored fields, so setData must come first. With no items a dialog offers the shop instead
 * of the list.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.InheritItemAdapter;
import com.branelia.kingdoms.BD.ui.dialog.TipDialog;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.model.ItemSlot2;

import java.util.List;

public class InheritItemList extends ListPage {

	private Callback callback;
	private ItemSlot2 item;
	private List<ItemSlot2> items;

	@Override
	protected BaseListAdapter createListAdapter() {
		// Built fresh from the fields stored by setData, then filled with the stored list.
		InheritItemAdapter adapter = new InheritItemAdapter(callback, item);
		adapter.addItems(items);
		return adapter;
	}

	public void setData(Callback callback, ItemSlot2 item,
			List<ItemSlot2> items) {
		this.callback = callback;
		this.item = item;
		this.items = items;
		// With nothing to list, the page is not opened at all; the dialog is shown in its place.
		if (ListUtil.isEmpty(items)) {
			TipDialog dialog = new TipDialog("去商店", 0);
			dialog.setConfirmText("去商店");
			dialog.setButtonStyle(13);
			dialog.show("没有传承道具！请前往商店购买！", new Callback() {

				@Override
				public void onCancel() {
					// Opening the shop is wired to onCancel, the only callback method overridden
					// here.
					game.openShop(0);
				}
			}, null);
		} else {
			open();
		}
	}

	@Override
	protected void prepare() {
		super.onInit("传承道具");
	}
}
