package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * Shown when the player's gold is short of a price: tells how much is needed and offers the
 * recharge screen.
 */
public class ResourceBuyDialog extends CustomDialog {

	public ResourceBuyDialog() {
		this(0);
	}

	/**
	 * amount is the price that could not be paid; 0 or less when the caller does not know it.
	 */
	public ResourceBuyDialog(int amount) {
		super("元宝不足", 0);
		String text = "你的元宝不足";
		if (amount > 0) {
			text = "需要" + amount + "元宝，你当前只有" + CityState.player.getGold() + "元宝";
		}
		ViewUtil.setText(dialogView, R.id.desc, text + "，是否前往充值？");
		addButton(0, "充值", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new RechargePage().open();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
