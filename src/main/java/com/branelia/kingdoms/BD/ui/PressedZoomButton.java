/*
 * Button that shrinks its background to 85% around its centre while it is pressed or focused, and
 * restores full bounds otherwise. It does this by registering itself as its own focus and touch
 * listener.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class PressedZoomButton extends Button implements
		View.OnFocusChangeListener, View.OnTouchListener {

	public PressedZoomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PressedZoomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// A later setOnFocusChangeListener or setOnTouchListener call replaces these and disables
		// the zoom.
		this.setOnFocusChangeListener(this);
		this.setOnTouchListener(this);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Drawable bg = this.getBackground();
		if (bg != null) {
			int w = v.getWidth();
			int h = v.getHeight();
			if (hasFocus) {
				// Example: a 200x100 view gives w=170 and h=85, so bounds run from (15,7) to
				// (185,92). Integer division can shift an edge by one pixel.
				w = w * 85 / 100;
				h = h * 85 / 100;
				bg.setBounds((v.getWidth() - w) / 2, (v.getHeight() - h) / 2,
						v.getWidth() / 2 + w / 2, v.getHeight() / 2 + h / 2);
			} else {
				bg.setBounds(0, 0, v.getWidth(), v.getHeight());
			}
			
			invalidate();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Drawable bg = this.getBackground();
		if (bg != null) {
			int w = view.getWidth();
			int h = view.getHeight();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				w = w * 85 / 100;
				h = h * 85 / 100;
				bg.setBounds((view.getWidth() - w) / 2,
						(view.getHeight() - h) / 2, view.getWidth() / 2 + w
								/ 2, view.getHeight() / 2 + h / 2);
				break;
			// Moves keep the shrunk bounds. Up, cancel and any other action restore the full size.
			case MotionEvent.ACTION_MOVE:
				break;
			default:
				bg.setBounds(0, 0, view.getWidth(), view.getHeight());
				break;
			}
			
			invalidate();
		}
		// Returning false leaves the event unconsumed, so the Button still handles clicks
		// normally.
		return false;
	}

}
