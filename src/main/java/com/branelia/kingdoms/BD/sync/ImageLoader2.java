package com.branelia.kingdoms.BD.sync;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.branelia.kingdoms.BD.R;

/**
 * Loads the named image at its own size: an ImageView shows it as its image, any other view as
 * its background.
 */
public class ImageLoader2 extends ImageTask {
	private View view;
	private long createdTime = System.currentTimeMillis();

	public ImageLoader2(String name, View view) {
		this.view = view;
		// Set before bind, which may call back at once; a newer loader on the same view wins.
		view.setTag(R.id.icon, Long.valueOf(createdTime));
		bind(name);
	}

	@Override
	public void onDrawableLoaded(Drawable d) {
		if (createdTime != (Long) view.getTag(R.id.icon))
			return;
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(d);
		} else {
			if (view.getBackground() != null)
				view.getBackground().setCallback(null);
			view.setBackgroundDrawable(d);
		}
	}
}
