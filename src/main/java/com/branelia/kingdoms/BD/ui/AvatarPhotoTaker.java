/*
 * Lets the player pick a gallery image as an avatar: the picker is asked to crop it to a square
 * and return the bitmap, which is then written as JPEG into a cache file. pickFromGallery must run
 * first, because it prepares tmpFile and launches the picker with pickRequestCode.
 * onActivityResult later saves the returned bitmap and notifies the callback on the handler.
 */
package com.branelia.kingdoms.BD.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.storage.FileStore;

import java.io.FileOutputStream;

public class AvatarPhotoTaker extends PhotoTakerBase {

    /**
     * Sets the crop output to 300 by 300 pixels and the saved JPEG quality to 90.
     */
    public AvatarPhotoTaker(){
        maxWidth = 480;
        outputSize = 300;
        thumbQuality = 80;
        jpegQuality = 90;
    }

    /**
     * Reads the bitmap returned under the "data" extra and overwrites tmpFile with its JPEG bytes.
     * Any failure, including a missing bitmap, is logged and shown as a toast instead of being
     * thrown.
     */
    private void saveCroppedImage(Intent data) {
        try {
            tmpFile = GameContext.getInstance().getFileStore().getFile("tmp_icon.png", FileStore.CACHE_TYPE);
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }

            Bitmap thePic = data.getParcelableExtra("data");
            FileOutputStream fos = new FileOutputStream(tmpFile);
            try {
                thePic.compress(Bitmap.CompressFormat.JPEG, jpegQuality, fos);
            } finally {
                fos.close();
            }
            thePic.recycle();
        } catch (Exception e) {
            Log.e(GameContext.getInstance().getString(R.string.MotoPhotoTaker_compress), e.getMessage(), e);
            GameContext.getInstance().showToast(GameContext.getInstance().getString(R.string.MotoPhotoTaker_compress));
        }
    }

    @Override
    public void pickFromGallery() {
        // If the cache file cannot be created, the picker is never launched, so no result arrives
        // for this request.
        try {
            tmpFile = GameContext.getInstance().getFileStore().getFile("tmp_icon.png", FileStore.CACHE_TYPE);
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }
        } catch (Exception e) {
            GameContext.getInstance().showToast(GameContext.getInstance().getString(R.string.PhotoTaker_pickFromGallery));
            return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        // Requests a 1:1 crop scaled to outputSize on each side, with the cropped bitmap itself
        // returned in the result Intent, which saveCroppedImage reads.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputSize);
        intent.putExtra("outputY", outputSize);
        intent.putExtra("scale", true);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        intent.putExtra("setWallpaper", false);
        GameContext.getInstance().getActivity()
                .startActivityForResult(intent, pickRequestCode);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // An altRequestCode result is ignored unless a capture is still pending. A
                        // pickRequestCode result is saved first. Every accepted OK result then
                        // fires the callback, even when saving failed.
                        if (requestCode == altRequestCode) {
                            if (!isPending())
                                return;
                        }

                        if (requestCode == pickRequestCode) {
                            saveCroppedImage(data);
                        }

                        if (callback != null) {
                            callback.onPhotoTaken();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        break;
                    // Any result code other than OK or canceled shows an error toast; a cancel is
                    // silent.
                    default:
                        GameContext.getInstance().showToast(GameContext.getInstance().getString(R.string.MotoPhotoTaker_onReturn));
                        break;
                }
            }
        });
    }
}
