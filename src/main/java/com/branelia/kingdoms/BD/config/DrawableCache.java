package com.branelia.kingdoms.BD.config;

import android.graphics.drawable.Drawable;

import com.branelia.kingdoms.BD.display.GameContext;

/**
 * Numbered images of one kind (the battle log's skill backgrounds and buff icons), named
 * prefix + index and loaded through the host, which keeps each bitmap once loaded (a drawable
 * resource, else a downloaded image). A new Drawable is made per call, so views never share one.
 */
public class DrawableCache {

	private String prefix;

	public DrawableCache(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * The image of this index. With useDefault a missing image gives the host's default icon
	 * background instead of null.
	 */
	public Drawable getDrawable(int index, boolean useDefault) {
		return GameContext.getInstance().loadDrawableOrDefault(prefix + index, useDefault);
	}
}
