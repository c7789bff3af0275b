package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * The player's own look: picks a picture for the avatar (the host's photo picker).
 */
public class CustomizeDialog extends CustomDialog {

	public CustomizeDialog() {
		super("自定义头像", 0);
	}

	@Override
	protected View createContentView() {
		return null;
	}

	public void open() {
		addButton(0, "选择图片", new View.OnClickListener() {
			public void onClick(View v) {
				close();
				GameContext.getInstance().showPopup();
			}
		});
		addButton(1, "取消", closeListener);
		showDialog();
	}
}
