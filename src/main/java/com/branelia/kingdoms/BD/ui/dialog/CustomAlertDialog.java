/*
 * Alert dialog that shows an HTML-capable message and up to three buttons: two caller actions and
 * a close button. Buttons are added only when horizontalCenter is false, so with it true the
 * dialog shows just its title and message.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class CustomAlertDialog extends CustomDialog {
	public CustomAlertDialog(String title, int type, boolean horizontalCenter, String message, String buttonLabel1, final Callback onBtnClick1
			, String buttonLabel2, final Callback onBtnClick2, String closeLabel,boolean showCloseButton) {
		super(title, type, horizontalCenter);
		// The message goes into the desc view, the same view that centerDescription later
		// re-aligns.
		ViewUtil.setText(contentView, R.id.desc, message, true);

		if (!horizontalCenter) {
			if (onBtnClick1 != null) {
				// Each caller button closes the dialog first and then runs its callback's
				// onCancel. A null callback adds no button at all. Slots 0, 1 and 2 fix the button
				// order.
				addButton(0, buttonLabel1, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						close();
						onBtnClick1.onCancel();
					}
				});
			}
			if (onBtnClick2 != null) {
				addButton(1, buttonLabel2, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						close();
						onBtnClick2.onCancel();
					}
				});
			}
			if (showCloseButton) {
				// With showCloseButton, the third slot uses the base close listener and carries no
				// callback.
				addButton(2, closeLabel, closeListener);
			}
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_common_custom, dialogView, false);
	}
	
	/**
	 * Call this after construction and before showing; it centres the message text horizontally.
	 */
	public void centerDescription() {
		TextView view = (TextView)contentView.findViewById(R.id.desc);
		view.setGravity(Gravity.CENTER_HORIZONTAL);
	}
	
	
	@Override
	public void showDialog() {
		super.showDialog();
	}
}
