/*
 * Requests an image only to fill the cache, ignoring every delivered drawable.
 */
package com.branelia.kingdoms.BD.sync;

import android.graphics.drawable.Drawable;

public class NullImageTask extends ImageTask {
	public NullImageTask(String key) {
		bind(key);
	}

	@Override
	public void onDrawableLoaded(Drawable drawable) {
	}

}
