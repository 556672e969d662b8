/*
 * Handles the buttons of the ImageCropper screen by working directly on that activity's public
 * fields. One instance serves one button, and the mode given at construction fixes which one. The
 * two saving branches both write a bitmap through ImageCropper.saveBitmap, put the returned path
 * under the "imagePath" extra and finish the activity, so the caller reads one key whether the
 * crop was kept or not.
 */
package app.allevex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.ImageCropper;

/**
 * Mode 0 opens or closes the side menu, and mode 1 rotates by defaultRotation. Mode 2 saves the crop with
 * RESULT_OK (-1). Any other mode saves the uncropped source with RESULT_CANCELED (0) and still
 * returns its path.
 */
public final class ImageCropActionListener implements View.OnClickListener {
    public final int mode;
    public final ImageCropper cropper;

    public ImageCropActionListener(ImageCropper imageCropper, int mode) {
        this.mode = mode;
        this.cropper = imageCropper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.cropper.mAdManager.toggleMenu();
                return;
            case 1:
                this.cropper.cropImageView.rotateImage(this.cropper.defaultRotation);
                return;
            case 2: {
                this.cropper.resultBitmap = this.cropper.cropImageView.getCroppedImage();
                int width = this.cropper.resultBitmap.getWidth();
                int height = this.cropper.resultBitmap.getHeight();
                int maxWidth = this.cropper.screenWidth;
                // Only crops wider than screenWidth are scaled. A 2000x1500 crop on a 1080-wide
                // screen becomes 1080x810 (1500*1080/2000). Math.max keeps a very flat crop at
                // least one pixel high: 5000x2 gives 0, which is raised to 1.
                if (width > maxWidth) {
                    // keep the aspect ratio when shrinking to the maximum width
                    this.cropper.resultBitmap = Bitmap.createScaledBitmap(this.cropper.resultBitmap, maxWidth, Math.max(1, height * maxWidth / width), true);
                }
                String str = ImageCropper.saveBitmap(this.cropper.resultBitmap);
                Intent intent = new Intent();
                intent.putExtra("imagePath", str);
                // setResult comes before finish, so the result is already in place when the
                // activity closes.
                this.cropper.setResult(Activity.RESULT_OK, intent);
                this.cropper.finish();
                return;
            }
            default: {
                String str = ImageCropper.saveBitmap(this.cropper.sourceBitmap);
                Intent intent = new Intent();
                intent.putExtra("imagePath", str);
                this.cropper.setResult(Activity.RESULT_CANCELED, intent);
                this.cropper.finish();
                return;
            }
        }
    }
}
