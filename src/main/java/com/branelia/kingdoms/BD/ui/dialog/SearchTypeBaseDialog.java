/*
 * Base for the search-type menus built on a shared three-button layout. The constructor looks the
 * buttons up. showDialog has the subclass set labels and visibility, then attach handlers, before
 * the dialog is shown.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.R;

public abstract class SearchTypeBaseDialog extends CustomDialog {

	protected Button type1Button;
	
	protected Button type2Button;
	
	protected Button type3Button;

	/**
	 * Runs before any subclass code, so the button fields are set by the time resetButtons and
	 * bindListeners use them.
	 */
	public SearchTypeBaseDialog() {
		super("选择查找方式", 1);
		bindCloseButton();
		type1Button = (Button) dialogView.findViewById(R.id.type1Btn);
		type2Button = (Button) dialogView.findViewById(R.id.type2Btn);
		type3Button = (Button) dialogView.findViewById(R.id.type3Btn);
	}

	@Override
	public View createContentView() {
		return GameContext.getInstance().inflate(R.layout.alert_holy_fief, dialogView, false);
	}
	
	@Override
	public void showDialog() {
		// Labels and handlers are applied on each showDialog call rather than in the constructor,
		// so they are in place before the dialog appears.
		resetButtons();
		bindListeners();
		super.showDialog();
	}
	
	protected abstract void bindListeners();
	
	protected abstract void resetButtons();
}
