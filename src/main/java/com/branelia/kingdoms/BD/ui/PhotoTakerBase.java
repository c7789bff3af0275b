package com.branelia.kingdoms.BD.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Picks a picture for the player through another app: pickFromGallery starts the picker,
 * onActivityResult (handed on by the Activity) takes the answer and tells the callback.
 */
public abstract class PhotoTakerBase {

	public interface Callback {
		void onPhotoTaken();
	}

	protected int pickRequestCode = 0x51;
	protected int altRequestCode = 0x52;
	protected int maxWidth;
	protected int outputSize;
	protected int thumbQuality;
	protected int jpegQuality;
	protected File tmpFile;
	protected Callback callback;
	protected Handler handler = new Handler(Looper.getMainLooper());

	public abstract void pickFromGallery();

	/** Who is told when the picture is taken. */
	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * A request is pending once its target file has been prepared.
	 */
	protected boolean isPending() {
		return tmpFile != null;
	}
}
