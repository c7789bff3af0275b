/*
 * Labels and shows all three base buttons: type1 opens HolyListDialog(2), type2 opens
 * HolyListDialog(1) and type3 opens the no-argument HolyListDialog.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.calc.ViewUtil;

public class HolySearchTypeDialog extends SearchTypeBaseDialog implements View.OnClickListener {

	@Override
	protected void bindListeners() {
		type1Button.setOnClickListener(this);
		type2Button.setOnClickListener(this);
		type3Button.setOnClickListener(this);
	}

	@Override
	protected void resetButtons() {
		ViewUtil.setText(type1Button, "圣地");
		ViewUtil.show(type1Button);
		
		ViewUtil.setText(type2Button, "圣都");
		ViewUtil.show(type2Button);
		
		ViewUtil.setText(type3Button, "圣城");
		ViewUtil.show(type3Button);
	}

	@Override
	public void onClick(View v) {
		if (v == type1Button) {
			close();
			new HolyListDialog(2).showDialog();
		}else if (v == type2Button) {
			close();
			new HolyListDialog(1).showDialog();
		}else if (v == type3Button) {
			close();
			new HolyListDialog().showDialog();
		}
	}
}
