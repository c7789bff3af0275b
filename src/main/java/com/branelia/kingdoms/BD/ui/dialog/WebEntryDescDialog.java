/*
 * Shows a longer description text in a dialog with a close button. The text is stored when the
 * dialog is built and is written into the inflated layout only when the dialog is shown.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class WebEntryDescDialog extends CustomDialog{
	
	private String desc;
	
	public WebEntryDescDialog(String title, String desc) {
		super(title, 1);
		layoutCloseButton();
		this.desc = desc;
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_web_entry_desc_detail);
	}

	@Override
	public void showDialog() {
		ViewUtil.setText(dialogView, R.id.desc, desc);
		super.showDialog();
	}
}
