package com.branelia.kingdoms.BD.sync;

import android.view.View;

import com.branelia.kingdoms.BD.model.RecordWrapper;

/**
 * Loads a player's picture, named after the player's id, as the view's background at the given
 * size.
 */
public class AsyncImageLoader extends ViewImageTask {

	public AsyncImageLoader(RecordWrapper player, View view, float width, float height) {
		super(player.getId() + ".png", view, width, height);
	}
}
