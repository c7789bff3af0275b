/*
 * Shows a help hint. onStart sets the "#btl_help#" text on the target and, when offsetX is
 * non-zero, lays the view out at that x using the btl_help drawable's size while keeping the
 * bottom edge. onStop puts the stored background back on the amy view inside the help button.
 */
package com.branelia.kingdoms.BD.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.R;

public class HelpHintView extends AnimatedView {

	private View helpTarget;
	private Drawable background;
	
	// if not 0, the target view is laid out starting at this x position
	private int offsetX;
	
	public HelpHintView(View targetView, Animation animation, View helpButton, Drawable helpButtonBG, int offsetX) {
		super(targetView, animation, true);
		helpTarget = helpButton;
		background = helpButtonBG;
		this.offsetX = offsetX;
	}
	
	@Override
	protected void onStart() {
		ViewUtil.setText(targetView, "#btl_help#");
		
		// Loaded only for its intrinsic size; it is not set as the background here.
		Drawable d = GameContext.getInstance().loadDrawableById(R.drawable.btl_help);
		if(offsetX != 0) {
			int left = offsetX;
			int bottom = targetView.getBottom();
			int top = bottom - d.getIntrinsicHeight();
			int right = offsetX + d.getIntrinsicWidth();
			ViewUtil.setLeftPadding(targetView, offsetX);
			
			targetView.layout(left, top, right, bottom);
		}
	}
	
	@Override
	protected void onStop() {
		helpTarget.findViewById(R.id.amy).setBackgroundDrawable(background);
	}

}
