/*
 * Loads named images for ImageTasks: a drawable already available is delivered at once, otherwise
 * the placeholder is delivered and the task is queued. One background thread takes the oldest
 * queued key, downloads it into the file store, and on success posts the loaded drawable to every
 * queued task with an equal key on the handler's thread. Every task with that key is removed from
 * the queue either way. The Handler is created when the class initialises, so that thread needs a
 * Looper.
 */
package com.branelia.kingdoms.BD.sync;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.storage.FileStore;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class ImageLoader {
	private static final ImageLoader INSTANCE = new ImageLoader();
	FileStore imageCache;
	private Handler handler;
	private LinkedList<ImageTask> loadQueue;

	private ImageLoader() {
		imageCache = GameContext.getInstance().getFileStore();
		handler = new Handler();
		loadQueue = new LinkedList<ImageTask>();
		new Thread(new LoaderThread(), "loadImage").start();
	}

	public static ImageLoader getInstance() {
		return INSTANCE == null ? new ImageLoader() : INSTANCE;
	}

	/**
	 * A null or empty body counts as a failed try like an IOException; after three the
	 * GameException names the key.
	 */
	private void downloadImage(String key, String urlPrefix)
			throws GameException {
		int tries = 0;
		byte[] data = null;
		while (tries < 3) {
			try {
				data = HttpHelper.getInstance().fetchBytes(urlPrefix + key);
				if (data != null && data.length != 0) {
					imageCache.saveBytesToCache(data, key);
					return;
				}
			} catch (IOException e) {
			}
			tries++;
		}
		throw new GameException("can not download img:" + key);
	}

	public void load(ImageTask bds) {
		Drawable bg = GameContext.getInstance().loadDrawable(bds.getKey());
		if (bg != null)
			bds.onDrawableLoaded(bg);
		else {
			bds.onDrawableLoaded(bds.getPlaceholder());
			synchronized (loadQueue) {
				loadQueue.addLast(bds);
				loadQueue.notifyAll();
			}
		}
	}

	/**
	 * Whether the named image was downloaded into the image cache already.
	 */
	public boolean contains(String key) {
		return imageCache.findFile(key, FileStore.CACHE_TYPE) != null;
	}

	/**
	 * Blocks the caller during the download and throws after three failed tries; unlike load it
	 * notifies no task.
	 */
	public void preload(String key, String urlPrefix) throws GameException {
		Drawable bg = GameContext.getInstance().loadDrawable(key);
		if (bg == null)
			downloadImage(key, urlPrefix);
	}

	private class LoaderThread implements Runnable {
		@Override
		public void run() {
			while (true) {
				ImageTask lid = null;
				synchronized (loadQueue) {
					// Peeks without removing, so tasks for the same key queued during the download
					// are served by this same pass.
					if (loadQueue.size() != 0)
						lid = loadQueue.getFirst();
					else
						try {
							// After waking, lid stays null and the outer loop re-checks the queue.
							loadQueue.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
				}
				if (lid != null) {
					boolean succ = false;
					try {
						downloadImage(lid.getKey(), lid.getUrlPrefix());
						succ = true;
					} catch (GameException e1) {
					}
					Drawable bg = null;
					bg = GameContext.getInstance().loadDrawable(lid.getKey());
					synchronized (loadQueue) {
						Iterator<ImageTask> it = loadQueue.iterator();
						while (it.hasNext()) {
							ImageTask next = it.next();
							// A failed download still removes every equal task, so those targets
							// keep the placeholder until load is called again.
							if (next.equals(lid)) {
								it.remove();
								if (succ && bg != null) {
									handler.post(new DisplayTask(bg, next));
								}								
							}
						}
					}
				}
			}
		}
	}

	private class DisplayTask implements Runnable {
		Drawable drawable;
		ImageTask target;

		public DisplayTask(Drawable drawable, ImageTask target) {
			this.drawable = drawable;
			this.target = target;
		}

		@Override
		public void run() {
			target.onDrawableLoaded(drawable);
		}

	}
}
