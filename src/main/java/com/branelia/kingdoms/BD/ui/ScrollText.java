/*
 * Marquee view that scrolls shop messages from right to left, one entry at a time. reload() posts
 * an ItemLoader to the UI thread, which copies CityState.shopState's messages into items and
 * starts the next entry. onDraw moves the text left and redraws every 100 ms until it has fully
 * left the view, then drops an expired entry and moves on. Access to items is guarded by
 * synchronizing on the list itself.
 */
package com.branelia.kingdoms.BD.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.TimedEntry;

import java.util.LinkedList;

public class ScrollText extends View {
	public final static String TAG = ScrollText.class.getSimpleName();
	private String text = "";
	private int index = 0;
	private float x = 0;
	private float textStart = 0;
	private Paint paint = new Paint();
	private TimedEntry current = null;
	private LinkedList<TimedEntry> items = new LinkedList<TimedEntry>();

	private class ItemLoader implements Runnable {
		@Override
		public void run() {
			synchronized (items) {
				items.clear();
				if (CityState.shopState.getMessages() != null) {
					items.addAll(CityState.shopState.getMessages());
				}
			}
			showNextItem();
		}
	}

	public ScrollText(Context context) {
		super(context);
	}

	public ScrollText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A null current makes onDraw draw nothing until a reload supplies entries.
	 */
	private void reset() {
		x = 0;
		current = null;
	}

	private void showNextItem() {
		paint.setColor(0xffadd0d3);
		paint.setTextSize(20 * GameContext.scale);
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.DEFAULT_BOLD);

		synchronized (items) {
			if (items.size() == 0) {
				reset();
				return;
			}

			// The index is advanced before reading and keeps its value across reloads. With index
			// 0 and three entries, entries 1, 2 and then 0 are shown.
			advanceIndex();
			current = items.get(index);
		}

		text = current.getTextD();

		// textStart is the negative text width, so an entry finishes once its right edge passes
		// the view's left side. x starts at the view width, just past the right edge.
		textStart = -paint.measureText(text);
		x = this.getWidth();

		postInvalidate();
	}

	public void reload() {
		// 在UI线程中重新加载滚动条目
		post(new ItemLoader());
	}

	public void advanceIndex() {
		index++;
		// Expects a non-empty list. showNextItem calls it under the items lock after checking the
		// size.
		index %= items.size();
	}

	public LinkedList<TimedEntry> getItems() {
		return items;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (current == null)
			return;

		canvas.drawText(text, x, paint.getTextSize(), paint);
		// At scale 1 the text moves 2 pixels per frame, about 20 pixels a second at one frame per
		// 100 ms.
		x -= 2 * GameContext.scale;
		if (x <= textStart) {
			if (current.isExpired()) {
				synchronized (items) {
					items.remove(current);
					// The next entry moved into this slot, so step back before the next advance.
					index--;
				}

				// The expired entry is also removed from the shared shop state, so a later reload
				// does not bring it back.
				CityState.shopState.removeMessage(current);
			}

			showNextItem();
		} else {
			this.postInvalidateDelayed(100);
		}
	}
}
