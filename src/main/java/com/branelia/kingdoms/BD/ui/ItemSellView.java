/*
 * Opens an item's detail dialog with an optional sell follow-up. It plays the sell sound, attaches
 * a SellAction callback when the item has stock and hasSkill is set, and shows ShowItemDialog when
 * the item has a title. It then reloads the game data.
 */
package com.branelia.kingdoms.BD.ui;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.ui.dialog.ItemDialog;
import com.branelia.kingdoms.BD.ui.dialog.ShowItemDialog;

public class ItemSellView extends BaseView {

	@Override
	protected void init() {

	}

	public void openItemDialog(Item2 item, final boolean clearController,
			final boolean reloadData, boolean hasSkill) {
		if (item == null)
			return;

		// The sound needs a nonzero count, negative counts included, and reloadData set.
		if (item.getItemCount() != 0 && reloadData)
			SoundEffects.playResource(R.raw.sfx_sell);
		Callback callback = null;
		if (item.getItemCount() > 0 && hasSkill) {
			callback = new SellAction(item);
		}

		// Without a title no dialog is shown. A stocked item's callback then fires at once,
		// opening ItemDialog directly.
		if (!TextUtil.isBlank(item.getTitle()))
			new ShowItemDialog().show(item.getTitle(), item.toDisplayList(),
					callback, reloadData);
		else if (item.getItemCount() > 0 && callback != null)
			callback.onCancel();
		game.reloadData();
	}

	private class SellAction implements Callback {

		private Item2 item;

		public SellAction(Item2 item) {
			this.item = item;
		}

		@Override
		public void onCancel() {
			new ItemDialog(item).showDialog();
		}
	}
}
