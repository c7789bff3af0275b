package com.branelia.kingdoms.BD.sync;

import android.view.View;

import com.branelia.kingdoms.BD.Constants;

/**
 * Loads the named icon as the view's background, at its own size or resized to the given size;
 * the three-argument form scales the standard icon size.
 */
public class IconLoader extends ViewImageTask {

	public IconLoader(String iconKey, View view) {
		super(iconKey, view);
	}

	public IconLoader(String iconKey, View view, float width, float height) {
		super(iconKey, view, width, height);
	}

	public IconLoader(String iconKey, View view, float scale) {
		this(iconKey, view, Constants.ICON_WIDTH * scale, Constants.ICON_HEIGHT * scale);
	}
}
