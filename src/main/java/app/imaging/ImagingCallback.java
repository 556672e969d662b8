package app.imaging;

/**
 * Told by ImageChooser, from its worker thread, once a picked image is in the chooser folder or
 * could not be brought there.
 */
public interface ImagingCallback {
    void onImageChosen(String imagePath);

    void onError(String reason);
}
