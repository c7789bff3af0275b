package com.branelia.kingdoms.BD.config;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Data the host keeps for the running game (ActivityHost.getGameData()): bitmaps made at run
 * time, such as the rotated arrows of the guide, by name.
 */
public class GameConfig {

	private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	/**
	 * Null when nothing was cached under this name.
	 */
	public synchronized Bitmap getCachedBitmap(String name) {
		return bitmaps.get(name);
	}

	public synchronized void cacheBitmap(String name, Bitmap bitmap) {
		bitmaps.put(name, bitmap);
	}
}
