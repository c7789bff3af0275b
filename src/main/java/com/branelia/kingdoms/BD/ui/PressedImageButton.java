/*
 * ImageButton that tints its bitmap image with DifficultyUtil.pressedFilter while pressed or
 * focused and clears the tint on release or focus loss. It registers itself as its own focus and
 * touch listener, so setting another touch or focus listener replaces this behaviour. Drawables
 * that are not BitmapDrawable are left untouched.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.branelia.kingdoms.BD.calc.DifficultyUtil;

public class PressedImageButton extends ImageButton implements View.OnFocusChangeListener, View.OnTouchListener {

	public PressedImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindListeners();
	}
	
	public PressedImageButton(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		bindListeners();
	}

	private void bindListeners(){
		setOnFocusChangeListener(this);
		setOnTouchListener(this);
	}
	
	public void onFocusChange(View v, boolean hasFocus) {
		Drawable drawable = getDrawable();
		if(drawable != null && drawable instanceof BitmapDrawable){
			if(hasFocus){
				drawable.setColorFilter(DifficultyUtil.pressedFilter);
			}else{
				drawable.clearColorFilter();
				invalidate();
			}
		}
	}

	/**
	 * A move keeps the tint and any other action, such as up or cancel, clears it; returning false
	 * lets the button still handle the click.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		Drawable drawable = getDrawable();
		if(drawable != null && drawable instanceof BitmapDrawable){
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				drawable.setColorFilter(DifficultyUtil.pressedFilter);
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			default:
				drawable.clearColorFilter();
				invalidate();
				break;
			}
		}
		return false;
	}
}
