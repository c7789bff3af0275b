/*
 * Failure notice with a fixed layout and a single close button.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class SweepFailDialog extends CustomDialog {

	public SweepFailDialog() {
		super("扫荡副本失败", 1);
		addButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_act_clear_lose, dialogView, false);
	}

}
