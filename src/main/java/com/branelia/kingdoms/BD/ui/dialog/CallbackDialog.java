package com.branelia.kingdoms.BD.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.Callback;

/**
 * A game dialog whose back key does not cancel it directly: it tells the callback, which decides
 * (usually by closing).
 */
public class CallbackDialog extends Dialog {

	private final Callback onBack;

	public CallbackDialog(Context context, Callback onBack) {
		super(context, R.style.dialog);
		this.onBack = onBack;
	}

	@Override
	public void onBackPressed() {
		onBack.onCancel();
	}
}
