/*
 * TextView that draws a red, anti-aliased horizontal line of width 2.5 across its full width at
 * mid-height, on top of the text, giving a strike-through look.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DiscountView  extends TextView{

	private Paint paint = new Paint();
	
	public DiscountView(Context context) {
		super(context);
		initPaint();
	}

	public DiscountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public DiscountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}
	
	private void initPaint(){
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.RED);
		paint.setStrokeWidth(2.5f);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Bottom minus top is the height, so a 40-pixel-high view gets its line at y 20 in view
		// coordinates.
		int cy = (getBottom() - getTop())/2;
		canvas.drawLine(0, cy, getWidth(), cy, paint);
	}
}
