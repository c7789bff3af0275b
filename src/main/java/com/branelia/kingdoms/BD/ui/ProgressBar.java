/*
 * ImageView that draws a horizontal fill bar. The background is drawn whole. An optional middle
 * bitmap and then the view's own drawable are each cropped to value/total of their width and drawn
 * horizontally centred at the top. The set methods only store values and invalidate, and onDraw
 * clamps progress and total before drawing.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.branelia.kingdoms.BD.display.GameContext;

public class ProgressBar extends ImageView {
	
	private int progress = 0;
	private int midValue = 0;
	private int total = 100;
	private Rect progressSrc = new Rect();
	private Rect progressDst = new Rect();
	private Rect midSrc = new Rect();
	private Rect midDst = new Rect();
	private int progressLeft = 0;
	private int midLeft = 0;
	private int midResId = -1;

	public ProgressBar(Context context) {
		super(context);
	}

	public ProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(progress < 0)
			progress = 0;
		if(progress > total)
			progress = total;
		if(total < 0)
			total = 100;
		// A zero total stops drawing here, before the divisions by total below.
		if(getBackground() == null || getWidth() == 0 
				|| getHeight() == 0 || total == 0)
			return;
		
		getBackground().draw(canvas);
		BitmapDrawable d = null;
		// The middle layer is drawn first, so the progress bitmap paints over it. The default
		// midResId of -1 disables it, and its drawable is loaded again on each draw.
		if(midResId > 0) {
			d = (BitmapDrawable) GameContext.getInstance().loadDrawableById(midResId);
			if(d != null) {
				midLeft = (getWidth() - d.getIntrinsicWidth()) / 2;
				// Example: a 300-pixel bitmap with midValue 25 and total 100 gives a 75-pixel
				// source crop. The destination uses the intrinsic width, so density scaling is
				// kept.
				midSrc.set(0, 0, d.getBitmap().getWidth() * midValue / total,
                        d.getBitmap().getHeight());
				midDst.set(midLeft, 0, d.getIntrinsicWidth() * midValue / total
						+ midLeft, d.getIntrinsicHeight());
				canvas.drawBitmap(d.getBitmap(), midSrc, midDst, null);
			}
		}
		
		// The view's drawable must be set and must be a BitmapDrawable for this cast and the calls
		// that follow.
		BitmapDrawable b = (BitmapDrawable)this.getDrawable();
		progressLeft = (getWidth() - b.getIntrinsicWidth()) / 2;
		progressSrc.set(0, 0, b.getBitmap().getWidth() * progress / total,
                b.getBitmap().getHeight());
		progressDst.set(progressLeft, 0, b.getIntrinsicWidth() * progress / total
				+ progressLeft, b.getIntrinsicHeight());
		canvas.drawBitmap(b.getBitmap(), progressSrc, progressDst, null);
	}

	public void set(int cur) {
		this.progress = cur;
		invalidate();
	}

	public void set(int cur, int total) {
		this.progress = cur;
		this.total = total;
		invalidate();
	}
	
	/**
	 * The middle values are stored first, so the single invalidate in set(progress, total) covers
	 * all four values.
	 */
	public void set(int progress, int total, int midValue, int midResId) {
		this.midValue = midValue;
		this.midResId = midResId;
		set(progress, total);
	}

	public void setTotal(int total) {
		this.total = total;
		invalidate();
	}
}
