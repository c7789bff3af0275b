/*
 * Asks how many of the slot's item to sell and parses the count with TextUtil.parseAmount. After
 * closing, it runs SellTask, which sends the slot id and count to the server, then plays a sell
 * sound and shows the returned items.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** Sells items of a bag slot for their price: asks how many, and the server pays for them. */
public class ItemSellDialog extends CustomDialog {

	private final BagSlot slot;
	private final EditText input;

	public ItemSellDialog(BagSlot slot) {
		super("出售" + slot.getItem().getName(), 0);
		this.slot = slot;
		this.input = (EditText) contentView.findViewById(R.id.num);
		addButton(0, "出售", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				// The text is trimmed before parsing, so spaces around the number do not reach the
				// parser.
				new SellTask(TextUtil.parseAmount(input.getText().toString().trim())).start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_edit_num, dialogView, false);
	}

	private class SellTask extends BackgroundTask {
		private final int count;
		private Item2 result;

		SellTask(int count) {
			this.count = count;
		}

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestRelicTrade(slot.getId(), count);
		}

		@Override
		protected void onSuccess() {
			SoundEffects.playResource(R.raw.sfx_sell);
			activity.showResult(result, false);
		}

		@Override
		protected String getFailMsg() {
			// Both the failure and loading texts name the item, read from the slot at the time the
			// message is needed.
			return "出售" + slot.getItem().getName() + "失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "出售" + slot.getItem().getName();
		}
	}
}
