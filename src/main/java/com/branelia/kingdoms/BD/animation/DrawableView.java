/*
 * Paints a given Drawable as the target's background at start and, when offsetX is non-zero, lays
 * the view out at that x with the drawable's own size, keeping its bottom edge. The sound goes
 * through setSound, so it is dropped unless already loaded.
 */
package com.branelia.kingdoms.BD.animation;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.BD.calc.ViewUtil;

public class DrawableView extends AnimatedView {
	
	private Drawable background;
	private int offsetX;
	
	public DrawableView(View targetView, Animation animation, Drawable background, int offsetX, String soundName) {
		super(targetView, animation, true);
		this.background = background;
		this.offsetX = offsetX;
		this.setSound(soundName);
	}
	
	@Override
	protected void onStart() {
		targetView.setBackgroundDrawable(background);
		if(offsetX != 0) {
			int left = offsetX;
			int right = offsetX + background.getIntrinsicWidth();
			int bottom = targetView.getBottom();
			int top = bottom - background.getIntrinsicHeight();
			ViewUtil.setLeftPadding(targetView, offsetX);
			
			// For example, offsetX 40, a 64×32 drawable and bottom 500 give layout(40, 468, 104,
			// 500).
			targetView.layout(left, top, right, bottom);
		}
	}

}
