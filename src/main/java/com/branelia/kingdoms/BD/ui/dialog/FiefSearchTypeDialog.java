/*
 * Labels the first two type buttons for coordinate search and place search and hides the third;
 * type1 opens FiefCategoryDialog and type2 opens CitySearchDialog.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.calc.ViewUtil;

public class FiefSearchTypeDialog extends SearchTypeBaseDialog implements View.OnClickListener {

	@Override
	protected void bindListeners() {
		type1Button.setOnClickListener(this);
		type2Button.setOnClickListener(this);		
	}

	@Override
	protected void resetButtons() {
		ViewUtil.setText(type1Button, "坐标查询");
		ViewUtil.show(type1Button);
		
		ViewUtil.setText(type2Button, "地点查找");
		ViewUtil.show(type2Button);
		
		// The third button is hidden, and bindListeners gives it no handler.
		ViewUtil.hide(type3Button);
	}

	@Override
	public void onClick(View v) {
		if (v == type1Button) {
			close();
			new FiefCategoryDialog().showDialog();
		}else if (v == type2Button) {
			close();
			new CitySearchDialog().showDialog();
		}
	}
}
