package com.branelia.kingdoms.BD.ui.dialog;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * A message with a confirm and a cancel button. Either button closes the dialog before its
 * callback (which may be null) runs.
 */
public class TipDialog extends CustomDialog {

	private String confirmText = "确定";
	private String cancelText = "取消";
	private int buttonTextSize = 0;

	public TipDialog() {
		this("", 0);
	}

	public TipDialog(String title, int style) {
		super(title, style);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}

	public TipDialog setConfirmText(String text) {
		confirmText = text;
		return this;
	}

	public TipDialog setCancelText(String text) {
		cancelText = text;
		return this;
	}

	/** Text size of the message, in sp. */
	public void setTextSize(int size) {
		((TextView) dialogView.findViewById(R.id.desc)).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	/** Text size of the buttons' labels, in sp. */
	public void setButtonStyle(int size) {
		buttonTextSize = size;
	}

	public void show(String title, String message, Callback onConfirm, Callback onCancel) {
		setTitle(title);
		show(message, onConfirm, onCancel);
	}

	/** The message may hold HTML markup. */
	public void show(String message, final Callback onConfirm, final Callback onCancel) {
		ViewUtil.setText(dialogView, R.id.desc, message);
		styleButton(addButton(0, confirmText, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				if (onConfirm != null) {
					onConfirm.onCancel();
				}
			}
		}));
		styleButton(addButton(1, cancelText, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				if (onCancel != null) {
					onCancel.onCancel();
				}
			}
		}));
		showDialog();
	}

	private void styleButton(View button) {
		if (buttonTextSize > 0) {
			((Button) button).setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
		}
	}
}
