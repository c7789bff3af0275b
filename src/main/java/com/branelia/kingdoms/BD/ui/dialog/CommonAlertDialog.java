/*
 * Shows a generic alert with up to four text sections: title, body, extension and notice. The
 * layout is inflated once in the constructor. show fills it from the stored strings and then hands
 * it to the base dialog, so the strings are only read at show time. Every section whose string is
 * empty is hidden rather than shown blank.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.sync.Callback;

public class CommonAlertDialog extends BaseDialog{

	private String title;
	private String body;
	private String extension;
	private String notice;
	
	private View view;
	
	public CommonAlertDialog(String title, String body, String extension, String notice, boolean cancelable) {
		// Only a cancelable alert replaces the base dialog with a CallbackDialog, whose
		// DismissAction closes this alert when it is cancelled.
		if (cancelable) {
			dialog = new CallbackDialog(game.getActivity(), new DismissAction());
		}
		this.title = title;
		this.body = body;
		this.extension = extension;
		this.notice = notice;
		
		view = game.inflate(R.layout.alert_common);
	}
	
	/**
	 * When title, body or extension is empty, its spacer view is hidden as well. The notice
	 * section has no spacer.
	 */
	private void bindViews() {
		if (!TextUtil.isEmpty(title)) {
			ViewUtil.setText(view, R.id.title, title);
		} else {
			ViewUtil.hide(view, R.id.title);
			ViewUtil.hide(view, R.id.titleGap);
		}
		if (!TextUtil.isEmpty(body)) {
			ViewUtil.setText(view, R.id.body, body);	
		} else {
			ViewUtil.hide(view, R.id.body);
			ViewUtil.hide(view, R.id.bodyGap);
		}
		if (!TextUtil.isEmpty(extension)) {
			ViewUtil.setText(view, R.id.extension, extension);	
		} else {
			ViewUtil.hide(view, R.id.extension);
			ViewUtil.hide(view, R.id.extensionGap);
		}
		if (!TextUtil.isEmpty(notice)) {
			ViewUtil.setText(view, R.id.notice, notice);	
		} else {
			ViewUtil.hide(view, R.id.notice);
		}
	}
	
	
	public void show() {
		// Binding must come before super.show so the view is filled before it is displayed.
		bindViews();
		super.show(view);
	}
	
	private class DismissAction implements Callback {
		@Override
		public void onCancel() {
			close();
		}
	}
}
