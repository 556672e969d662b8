/*
 * Runs on its own thread. It copies the file at path to a new path from
 * ImageStorage.buildImageFilePath, optionally writes a downsampled JPEG beside the copy, and then
 * reports to the chooser.
 */
package b5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import app.imaging.ImageChooser;
import app.imaging.ImageStorage;

/**
 * Copies a picked image into the chooser folder under a time-stamped name and hands the copy to
 * the listener. With createThumbnails it also writes a small "_thumb" JPEG beside the copy.
 */
public class ImageTask extends Thread {
    public ImageChooser listener;
    public final String path;
    public final String folderName;
    public final boolean createThumbnails;

    public ImageTask(String path, String folderName, boolean createThumbnails) {
        this.path = path;
        this.folderName = folderName;
        this.createThumbnails = createThumbnails;
    }

    @Override
    public void run() {
        try {
            File copy = new File(ImageStorage.buildImageFilePath(folderName));
            // The folder may not exist yet, and Files.copy needs the parent directory.
            copy.getParentFile().mkdirs();
            Files.copy(new File(path).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (createThumbnails) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at a quarter of each side, e.g. 4000x3000 becomes 1000x750.
                options.inSampleSize = 4;
                Bitmap thumb = BitmapFactory.decodeFile(copy.getPath(), options);
                try (FileOutputStream out = new FileOutputStream(copy.getPath().replace(".jpg", "_thumb.jpg"))) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
            }
            // Called on this thread, not on the main thread.
            listener.onProcessedImage(copy.getAbsolutePath());
        } catch (Exception e) {
            // Any failure in the copy or the thumbnail lands here, and the message passed on may
            // be null.
            listener.onError(e.getMessage());
        }
    }
}
