package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** Recharges another player's account: asks for that player's id, then starts the payment. */
public class ChargeDialog extends CustomDialog {

	public ChargeDialog() {
		super("为他人充值", 0);
		final EditText input = (EditText) dialogView.findViewById(R.id.userId);
		addButton(0, "充值", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int userId = parseUserId(input.getText().toString());
				if (userId <= 0) {
					game.showMessage("请输入正确的玩家ID");
					return;
				}
				close();
				if (!new com.branelia.pay.Payment().start(userId))
					game.showMessage("充值未完成：未支付，元宝未到账");
			}
		});
		addButton(1, "取消", closeListener);
	}

	/** The id typed, or 0 when it is not a positive number. */
	static int parseUserId(String text) {
		try {
			return Math.max(0, Integer.parseInt(text.trim()));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.recharge_other_input, dialogView, false);
	}
}
