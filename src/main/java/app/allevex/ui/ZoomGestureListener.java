/*
 * Applies pinch zoom to a ZoomImageView: each scale step multiplies the view's scaleFactor, clamps
 * it to the range 0.1 to 5, and requests a redraw.
 */
package app.allevex.ui;

import android.view.ScaleGestureDetector;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView view;

    public ZoomGestureListener(ZoomImageView zoomImageView) {
        this.view = zoomImageView;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        ZoomImageView zoomImageView = this.view;
        zoomImageView.scaleFactor *= scaleFactor;
        // For example, 4.5 times a 1.2 step gives 5.4, which is stored as 5; onDraw can still
        // raise the value to the view's minScale.
        zoomImageView.scaleFactor =
                Math.max(0.1f, Math.min(zoomImageView.scaleFactor, 5.0f));
        zoomImageView.invalidate();
        return true;
    }
}
