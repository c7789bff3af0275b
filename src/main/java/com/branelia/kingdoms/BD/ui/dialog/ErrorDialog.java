package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** A plain failure notice for an order the server refused, with a close button. */
public class ErrorDialog extends CustomDialog {

	public ErrorDialog() {
		super("操作失败", 0);
		ViewUtil.setText(dialogView, R.id.desc, "操作失败，请稍后再试");
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
