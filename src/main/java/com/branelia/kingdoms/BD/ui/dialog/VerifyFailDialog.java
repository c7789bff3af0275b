/*
 * Shows the server's failure message with a single confirm button. The dialog closes first, then
 * onConfirm.onCancel() runs, so the caller decides what follows, for example RetrieveDialog's
 * restart or return home.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** An account verification that failed: the server's message; confirming runs onConfirm. */
public class VerifyFailDialog extends CustomDialog {

	public VerifyFailDialog(String message, final Callback onConfirm) {
		super("验证失败", 0);
		ViewUtil.setText(dialogView, R.id.desc, message);
		addButton(0, "确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				onConfirm.onCancel();
			}
		});
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
