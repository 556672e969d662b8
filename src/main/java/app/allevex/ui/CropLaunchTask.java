/*
 * Runnable for SecondActivity that either shows an "image path not found.." toast or opens
 * ImageCropper on the saved image. Indices 0 and 1 only show the toast. Any other index starts the
 * cropper for a result, passing savePath and the anchor width and height as the aspect ratio, and
 * shows the same toast if starting it throws.
 */
package app.allevex.ui;

import android.content.Intent;
import android.widget.Toast;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.ImageCropper;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class CropLaunchTask implements Runnable {
    public final  SecondActivity activity;
    public final int index;

    public CropLaunchTask(SecondActivity secondActivity, int index) {
        this.index = index;
        this.activity = secondActivity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                Toast.makeText(this.activity.context, "image path not found..", Toast.LENGTH_SHORT).show();
                return;
            }
            case 1: {
                Toast.makeText(this.activity.context, "image path not found..", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                try {
                    Intent intent = new Intent(this.activity.context, ImageCropper.class);
                    intent.putExtra("imagePath", this.activity.savePath);
                    intent.putExtra("aspectX", this.activity.anchorWidth);
                    intent.putExtra("aspectY", this.activity.anchorHeight);
                    // Uses the activity's own cropRequestCode, so the crop result arrives in
                    // SecondActivity's onActivityResult with that code.
                    this.activity.startActivityForResult(intent, this.activity.cropRequestCode);
                } catch (Exception unused) {
                    Toast.makeText(this.activity.context, "image path not found..", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
