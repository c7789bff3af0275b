/*
 * View that draws a dotted guide path from a highlighted view toward a content view, with an arrow
 * tile at the highlighted end. set() must run before drawing: it stores both views and loads the
 * dot and arrow bitmaps plus rotated copies, and onDraw returns early while either view is null.
 * Both rectangles come from getGlobalVisibleRect and are drawn straight into this view's canvas.
 * The path picks one of three layouts by where the highlighted view sits relative to the point
 * startScale across the content width: left of it, overlapping it, or right of it.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.display.GameContext;

public class DottedLineInstructView extends View {
	
	private View instructedView;		//被引导View
	private View contentView;		//内容View
	private Paint linePaint = new Paint();
	private Bitmap dotBitmap;
	private Bitmap verticalDotBitmap;
	private Bitmap arrowBitmap;
	private Bitmap rightArrowBitmap;
	private Bitmap upArrowBitmap;
	private Bitmap downArrowBitmap;
	/**
	 * With content from x 100 to 600, 0.8 puts the meeting point w2 at 500.
	 */
	private float startScale = 0.8f;	//起点位置
	
	public DottedLineInstructView(Context context) {
		super(context);
	}

	public DottedLineInstructView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DottedLineInstructView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	private int getSpan(int count){
		return count * dotBitmap.getWidth();
	}
	
	/**
	 * Rotations of 90, 180 and 270 degrees give the up, right and down arrows; needs GameContext
	 * to have an instance.
	 */
	private void loadBitmaps(){
		dotBitmap = GameContext.getInstance().loadBitmap(R.drawable.quest_dot_line);
		verticalDotBitmap = DifficultyUtil.rotate(dotBitmap, "verDL", 90f);
		
		arrowBitmap = GameContext.getInstance().loadBitmap(R.drawable.quest_arrow);
		upArrowBitmap = DifficultyUtil.rotate(arrowBitmap, "upArrow", 90f);
		rightArrowBitmap = DifficultyUtil.rotate(arrowBitmap, "rightArrow", 180f);
		downArrowBitmap = DifficultyUtil.rotate(arrowBitmap, "downArrow", 270f);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if(instructedView == null)	return;
		if(contentView == null)	return;
		
		Rect r = new Rect();
		instructedView.getGlobalVisibleRect(r);
		int l1 = r.left;
		int t1 = r.top;
		int r1 = r.right;
		int b1 = r.bottom;
		int cy1 = ((b1 - t1)>>1) + t1;
		
		contentView.getGlobalVisibleRect(r);
		int l2 = r.left;
		int t2 = r.top;
		int r2 = r.right;
		int b2 = r.bottom;
		int w2 = (int)(startScale * (r2 - l2) + l2);
		
		int size = dotBitmap.getWidth();
		
		int count;
		int sy;
		int x;
		int y;
		
		// Horizontal run from 10 pixels inside the highlighted view's right edge to w2, rounded to
		// whole tiles: r1 200, w2 500 and 20-pixel dots give (310 / 20 + 0.5) = 16 tiles, the
		// first one the arrow. sy is where the run ends, reused as the x of the vertical leg.
		if(r1 <= w2){			//起始点在内容区域左侧
			count = (int)((w2 - r1 + 10) / (float)size + 0.5f);
			sy = r1 - 10 + getSpan(count) - (dotBitmap.getHeight()>>1);
			for(int i=0; i<count; i++){
				if(i == 0){
					x = r1 - 10;
					y = cy1 - (dotBitmap.getHeight()>>1);
					canvas.drawBitmap(arrowBitmap, x, y, linePaint);
				}else{
					x = r1 - 10 + i * size;
					y = cy1 - (dotBitmap.getHeight()>>1);
					canvas.drawBitmap(dotBitmap, x, y, linePaint);
				}
			}
			
			if(cy1 <= t2){			//起终点在内容上侧
				// The leg is centered in the gap: gap 110 with 20-pixel dots gives 5 tiles
				// spanning 100 and a 5-pixel offset.
				count = (int)((t2 - cy1)/size);
				int sx = (t2 - cy1 - getSpan(count)) >> 1;
				
				x = sy;
				for(int i=0; i<count; i++){
					y = cy1 + sx + i * size;
					canvas.drawBitmap(verticalDotBitmap, x, y, linePaint);
				}
			}else if(b2 <= cy1){		//起终点在内容下侧
				count = (int)((cy1 - b2)/size);
				int sx = (cy1 - b2 - getSpan(count)) >> 1;
				
				x = sy;
				for(int i=0; i<count; i++){
					y = b2 + sx + i * size;
					canvas.drawBitmap(verticalDotBitmap, x, y, linePaint);
				}
			}
		}else if(l1 <= w2){		//起始点与内容起点水平重叠
			sy = w2 - dotBitmap.getHeight();
			if(b1 <= t2){
				count = (int)((t2 - b1 + 10) / (float)size + 0.5f);
				count = 1==count?2:count;
				for(int i=0; i<count; i++){
					if(i == 0){
						y = b1 - 10;
						canvas.drawBitmap(upArrowBitmap, sy, y, linePaint);
					}else{
						y = b1 - 10 + getSpan(i);
						canvas.drawBitmap(verticalDotBitmap, sy, y, linePaint);
					}
				}
			}else if(b2 <= t1){
				count = (int)((t1 - b2 + 10) / (float)size + 0.5f);
				count = 1==count?2:count;
				for(int i=1; i<=count; i++){
					if(1 == i){
						y = t1 + 10 - getSpan(i);
						canvas.drawBitmap(downArrowBitmap, sy, y, linePaint);
					}else{
						y = t1 + 10 - getSpan(i);
						canvas.drawBitmap(verticalDotBitmap, sy, y, linePaint);
					}
				}
			}
		}else{					//起始点在内容右侧
			// Horizontal run ending 10 pixels past the highlighted view's left edge; here the
			// arrow is the last tile, nearest that view.
			count = (int)((l1-w2+10)/(float)size + 0.5f);
			sy = l1+10-getSpan(count);
			for(int i=0; i<count; i++){
				if(i==count-1){
					x = sy - 10 + getSpan(i);
					y = cy1;
					canvas.drawBitmap(rightArrowBitmap, x, y, linePaint);
				}else{
					x = sy - 10 + getSpan(i);
					y = cy1;
					canvas.drawBitmap(dotBitmap, x, y, linePaint);
				}
			}
			if(b1 <= t2){			//起终点在内容上侧
				count = (int)((t2 - cy1)/size);
				int sx = (t2 - cy1 - getSpan(count)) >> 1;
				
				x = sy - (dotBitmap.getHeight()>>1);
				for(int i=0; i<count; i++){
					y = cy1 + sx + i * size;
					canvas.drawBitmap(verticalDotBitmap, x, y, linePaint);
				}
			}else if(b2 <= t1){		//起终点在内容下侧
				count = (int)((cy1 - b2)/size);
				int sx = (cy1 - b2 - getSpan(count)) >> 1;
				
				x = sy - (dotBitmap.getHeight()>>1);
				for(int i=0; i<count; i++){
					y = b2 + sx + i * size;
					canvas.drawBitmap(verticalDotBitmap, x, y, linePaint);
				}
			}
		}
	}

	/**
	 * Loads the bitmaps as well, so it must be called before the view draws.
	 */
	public void set(View instructedView, View contentView){
		this.instructedView = instructedView;
		this.contentView = contentView;
		
		loadBitmaps();
	}
	
	public void setStartScale(float startScale){
		this.startScale = startScale;
	}
}
