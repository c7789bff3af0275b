/*
 * Base for image requests keyed by file name: bind stores the key and hands the task to
 * ImageLoader, which calls onDrawableLoaded with the cached drawable or placeholder and later
 * possibly the download. Key equality lets the loader serve all tasks for one image with one
 * download.
 */
package com.branelia.kingdoms.BD.sync;

import android.graphics.drawable.Drawable;

import com.branelia.kingdoms.BD.display.GameContext;

public abstract class ImageTask {
	protected String key;
	protected String placeholderName = "stub.png";

	public String getUrlPrefix() {
		return GameContext.imageUrlPrefix;
	}

	public abstract void onDrawableLoaded(Drawable d);

	protected void bind(String key) {
		this.key = key;
		ImageLoader.getInstance().load(this);
	}

	public Drawable getPlaceholder() {
		return GameContext.getInstance().loadDrawable(placeholderName);
	}

	public String getKey() {
		return key;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ImageTask))
			return false;
		return ((ImageTask) other).key.equals(key);
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}
}
