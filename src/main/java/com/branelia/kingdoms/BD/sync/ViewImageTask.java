/*
 * Shows a loaded image as a View's background, optionally resizing the view. Each task stamps the
 * view under R.id.icon with its creation time, and onDrawableLoaded ignores deliveries whose stamp
 * no longer matches, so when a view is reused for another key only the newest task paints it.
 */
package com.branelia.kingdoms.BD.sync;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;

public class ViewImageTask extends ImageTask {
	private View view;
	private float width;
	private float height;
	private long createdTime = System.currentTimeMillis();

	public ViewImageTask(String iconKey, View view) {
		placeholderName = "icon_bg2"; 
		this.view = view;
		this.view.setTag(R.id.icon, Long.valueOf(createdTime));
		bind(iconKey);
	}

	/**
	 * Keeps the base placeholder; the resize applies only when both sizes are above 0.
	 */
	public ViewImageTask(String iconKey, View view, float newWidth, float newHeight) {
		this.view = view;
		this.view.setTag(R.id.icon, Long.valueOf(createdTime));
		width = newWidth;
		height = newHeight;
		bind(iconKey);
	}

	@Override
	public void onDrawableLoaded(Drawable d) {
		if (createdTime != (Long)view.getTag(R.id.icon))
			return;
		// The old background's callback is cleared so it no longer refers to this view once
		// replaced.
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		view.setBackgroundDrawable(d);
		if (width > 0 && height > 0)
			ViewUtil.setSize(view, (int)width, (int)height);
	}
}
