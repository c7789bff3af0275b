/*
 * AbsoluteLayout that tells taps from drags and reports them to three optional listeners.
 * onInterceptTouchEvent records the down point, notifies the touch-down listener and takes over
 * the gesture once horizontal movement passes a limit. onTouchEvent then sends each move larger
 * than dragThreshold as a delta to the move listener, and an up within the threshold of the down
 * point to the end listener as a tap.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.display.GameContext;

public class DragLayout extends AbsoluteLayout {

	protected float startX;
	protected float startY;
	protected float lastX;
	protected float lastY;
	protected float deltaX;
	protected float moveDx;
	protected float moveDy;
	/**
	 * 10 pixels scaled by GameContext.scale, read once when the class loads: scale 1.5 gives 15.
	 */
	public static final int dragThreshold = (int) (10 * GameContext.scale);
	private OnDragMoveListener moveListener = null;
	private OnTouchDownListener touchDownListener = null;
	private OnDragEndListener clickListener = null;

	public DragLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragLayout(Context context) {
		super(context);
	}

	public void setOnMove(OnDragMoveListener listener) {
		this.moveListener = listener;
	}

	public void setOnTouchDown(OnTouchDownListener listener) {
		this.touchDownListener = listener;
	}

	public void setOnClick(OnDragEndListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Also leaves the difference in deltaX; with threshold 15 a difference of 15 is false and 16
	 * is true.
	 */
	private boolean exceedsThreshold(float x1, float x2) {
		deltaX = x1 - x2;
		return deltaX > dragThreshold
				|| deltaX < -dragThreshold;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		int x = (int) event.getRawX();
		boolean interceptTouchEvent = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Leftward movement is tested against Constants.touchSlop and rightward movement
			// against dragThreshold.
			deltaX = startX - x;
			if (deltaX > Constants.touchSlop
					|| deltaX < -dragThreshold)
				interceptTouchEvent = true;
			break;
		// The down is not intercepted, so children still receive it.
		case MotionEvent.ACTION_DOWN:
			startX = x;
			lastX = event.getX();
			lastY = event.getY();
			if (this.touchDownListener != null)
				touchDownListener.onTouchDown();
			break;
		default:
		}
		return interceptTouchEvent;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			startY = event.getY();
			lastX = startX;
			lastY = startY;
			break;
		case MotionEvent.ACTION_UP:
			// Reports the down point, not the up point, and only when both axes stayed within the
			// threshold.
			if (!exceedsThreshold(startX, event.getX())
					&& !exceedsThreshold(startY, event.getY())) {
				if (clickListener != null)
					clickListener.onDragEnd(startX, startY);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// lastX and lastY move only when a delta is reported, so small steps add up: with
			// threshold 10, three moves of 4 give one report of 12.
			if (exceedsThreshold(lastX, event.getX())
					|| exceedsThreshold(lastY, event.getY())) {
				moveDx = event.getX() - lastX;
				moveDy = event.getY() - lastY;
				if (moveListener != null)
					moveListener.onDragMove(moveDx, moveDy);
				lastX = event.getX();
				lastY = event.getY();
			}
			break;
		}
		// Consuming every event keeps the rest of the gesture coming here.
		return true;
	}

	public interface OnDragMoveListener {
		public void onDragMove(float dx, float dy);
	}

	public interface OnDragEndListener {
		public void onDragEnd(float firstX, float firstY);
	}

	public interface OnTouchDownListener {
		public void onTouchDown();
	}
}
