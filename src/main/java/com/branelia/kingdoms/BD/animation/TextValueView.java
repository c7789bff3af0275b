/*
 * Shows a text value: onStart applies the left padding when it is non-zero, and onFinish first
 * plays the sound and then writes the stored text, but only when the target is a TextView.
 */
package com.branelia.kingdoms.BD.animation;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.kingdoms.BD.calc.ViewUtil;

public class TextValueView extends AnimatedView {
	
	private int padding;
	private String text;
	
	public TextValueView(View targetView, Animation animation, String text, int padding) {
		super(targetView, animation, true);
		this.padding = padding;
		this.text = text;
	}
	
	@Override
	protected void onStart() {
		if(padding != 0)
			ViewUtil.setLeftPadding(targetView, padding);
	}
	
	@Override
	protected void onFinish() {
		super.onFinish();
		if(targetView instanceof TextView)
			ViewUtil.setText(targetView, text);
	}
	
}
