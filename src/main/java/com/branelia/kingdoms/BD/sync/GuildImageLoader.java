package com.branelia.kingdoms.BD.sync;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Loads an image as the view's background in grey, for what is locked or dimmed (guild effects
 * above the guild's level, the castle's buildings while the castle is dimmed).
 */
public class GuildImageLoader extends ViewImageTask {

	public GuildImageLoader(String key, View view) {
		super(key, view);
	}

	public GuildImageLoader(String key, View view, float width, float height) {
		super(key, view, width, height);
	}

	@Override
	public void onDrawableLoaded(Drawable d) {
		if (d != null) {
			// A copy, so the cached image other views share keeps its colours.
			d = d.getConstantState() != null ? d.getConstantState().newDrawable().mutate() : d.mutate();
			ColorMatrix grey = new ColorMatrix();
			grey.setSaturation(0);
			d.setColorFilter(new ColorMatrixColorFilter(grey));
		}
		super.onDrawableLoaded(d);
	}
}
