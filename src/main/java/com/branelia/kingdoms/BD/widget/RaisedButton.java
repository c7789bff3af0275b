/*
 * Inflates the raised wood button layout, writes the label into its btnName view, and attaches the
 * listener to the whole button; getButton returns the view to place in a layout.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.ui.BaseView;

public class RaisedButton extends BaseView {

	private ViewGroup button;

	public RaisedButton(String name,View.OnClickListener l) {
		button = (ViewGroup) game.inflate(R.layout.wood_raised_btn);
		setButtonText(name);
		// With a null listener the button gets no click handler.
		if(l != null)
			button.setOnClickListener(l);
	}
	
	public void setButtonText(String text) {
		ViewUtil.setText(button, R.id.btnName, text , true);
	}

	public ViewGroup getButton() {
		return button;
	}

}
