/*
 * Offers one recharge button that closes the dialog and starts a payment for the player's own city
 * id.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** The first-recharge offer shown over the recharge screen; its button starts a payment. */
public class FirstChargeDialog extends CustomDialog {

	public FirstChargeDialog() {
		super("首次充值", 1);
		addButton(0, "充值", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				// A false return from start shows a notice that nothing was paid; a true return
				// shows nothing here.
				if (!new com.branelia.pay.Payment().start(CityState.player.getCityId()))
					game.showMessage("充值未完成：未支付，元宝未到账");
			}
		});
		addButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_first_recharge, dialogView, false);
	}
}
