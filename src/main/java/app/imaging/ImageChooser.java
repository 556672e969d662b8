package app.imaging;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import b5.ImageTask;

/**
 * Picks an image from the gallery (request type 291) and has b5.ImageTask bring it into the
 * chooser folder ("bichooser"), then tells the callback. enabled asks for thumbnails.
 */
public class ImageChooser extends ImageStorage {
    public ImagingCallback callback;

    public ImageChooser(Activity activity) {
        this.activity = activity;
        this.type = 291;
        this.directory = "bichooser";
    }

    /**
     * Opens the gallery for a result of this chooser's type. There is no target file for a
     * gallery pick, so the path returned is the chooser's path, null unless set.
     */
    public String choose() throws Exception {
        createDirectory();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, type);
        return path;
    }

    /**
     * Resolves the picked URI to a file (a file URI directly, a content URI through its _data
     * column) and copies it into the chooser folder on a worker thread.
     */
    public void processImageData(Intent data) {
        Uri uri = data == null ? null : data.getData();
        String imagePath = null;
        if (uri != null && "file".equals(uri.getScheme())) {
            imagePath = uri.getPath();
        } else if (uri != null) {
            Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    imagePath = cursor.getString(0);
                }
                cursor.close();
            }
        }
        if (imagePath == null) {
            onError("Couldn't process a null file");
            return;
        }
        ImageTask imageTask = new ImageTask(imagePath, directory, enabled);
        imageTask.listener = this;
        imageTask.start();
    }

    public void onProcessedImage(String imagePath) {
        if (callback != null) {
            callback.onImageChosen(imagePath);
        }
    }

    public void onError(String reason) {
        if (callback != null) {
            callback.onError(reason);
        }
    }
}
