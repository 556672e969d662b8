/*
 * Custom view that shows a bitmap scaled to cover the whole view, with pinch zoom and one-finger
 * panning. setImageBitmap stores the image and marks a fit as pending, and the next onDraw
 * computes the cover scale. Every frame, onDraw clamps the scale and offset. onTouchEvent feeds
 * ZoomGestureListener for zoom and updates posX and posY for panning. getCroppedBitmap reads the
 * visible part back out using the same scale and offset.
 */
package app.allevex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class ZoomImageView extends View {

    public float viewWidth;
    public float viewHeight;
    /**
     * Pan offsets in scaled canvas units, kept by onDraw between a negative bound and 0; the image
     * ends up drawn at twice this offset.
     */
    public float posX = 0.0F;
    public float posY = 0.0F;
    public final ScaleGestureDetector scaleDetector;
    public float scaleFactor = 1.0F;
    public float minScale;
    public Bitmap image;
    public float lastTouchX;
    public float lastTouchY;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * When true, the next onDraw with a non-empty image recomputes minScale and resets the pan.
     */
    public boolean fitPending = true;
    public boolean panEnabled = true;

    public ZoomImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(getContext(), new ZoomGestureListener(this));
    }

    public Bitmap getBitmap() {
        return this.image;
    }

    public Bitmap getCroppedBitmap() {
        // Offsets are negated and doubled because the image appears at twice posX and posY; the
        // size is the view divided by the zoom, so a 1000x1600 view at scale 2 copies a 500x800
        // region.
        return Bitmap.createBitmap(image, ((int)posX * -2), ((int)posY * -2), (int) (viewWidth / scaleFactor), (int) (viewHeight / scaleFactor));
    }

    public BitmapDrawable getDrawable() {
        return new BitmapDrawable(getContext().getResources(), this.image);
    }

    public Bitmap getImageBitmap() {
        return this.image;
    }

    public BitmapDrawable getImageDrawable() {
        return new BitmapDrawable(getContext().getResources(), this.image);
    }

    public float getPosX() {
        return this.posX;
    }

    public float getPosY() {
        return this.posY;
    }

    public float getScaleFactor() {
        return this.scaleFactor;
    }

    public float getViewHeight() {
        return this.viewHeight;
    }

    public float getViewWidth() {
        return this.viewWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.image == null) {
            super.onDraw(canvas);
            return;
        }

        // Compute minScale and initial position once after an image is set
        if (fitPending && image.getHeight() > 0 && image.getWidth() > 0) {
            // Cover fit: the larger of the two ratios makes the image fill both dimensions; for
            // example, a 1080x1920 view over a 540x1280 image gives max(2, 1.5) = 2.
            this.minScale = Math.max(viewWidth / this.image.getWidth(), viewHeight / this.image.getHeight());
            this.scaleFactor = this.minScale;
            this.posX = 0.0f;
            this.posY = 0.0f;
            fitPending = false;
        }

        // Zooming out below the cover scale is undone here, keeping the image at least as large as
        // the cover fit.
        if (this.scaleFactor < this.minScale) {
            this.scaleFactor = this.minScale;
        }

        int viewHeight = canvas.getHeight();
        int viewWidth = canvas.getWidth();
        canvas.save();
        // Lower pan bounds: translating by pos and then drawing at pos doubles the offset, so half
        // the gap keeps the image's far edge at the view's edge. For example, a view 1000 wide and
        // an image 2000 wide at scale 1 give bx = -500 and a drawn offset down to -1000.
        int bx = (int) ((this.viewWidth/scaleFactor - this.image.getWidth())/2);
        int by = (int) ((this.viewHeight/scaleFactor - this.image.getHeight())/2);

        // Clamping happens here rather than while panning, so offsets left by touch or zoom
        // changes are corrected on the next frame.
        if(posX > 0) {
            posX = 0;
        }
        if(posX < bx) {
            posX = bx;
        }

        if(posY > 0) {
            posY = 0;
        }
        if(posY < by) {
            posY = by;
        }

        // Scaling first puts both the translate and the bitmap position in image pixels, which
        // scaleFactor then multiplies on screen.
        canvas.scale(scaleFactor, scaleFactor);
        canvas.translate(posX, posY);
        super.onDraw(canvas);
        canvas.drawBitmap(this.image, posX, posY, null);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int width, int height, int prevWidth, int prevHeight) {
        super.onSizeChanged(width, height, prevWidth, prevHeight);
        // onDraw uses these stored sizes for the fit and the pan bounds.
        this.viewHeight = height;
        this.viewWidth = width;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The pinch detector sees every event, so two fingers zoom through ZoomGestureListener.
        scaleDetector.onTouchEvent(event);
        if (panEnabled) {
            // Masking drops the pointer index bits, so multi-touch actions compare against the
            // base action codes.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    final float x = event.getX();
                    final float y = event.getY();

                    // Remember where we started
                    lastTouchX = x;
                    lastTouchY = y;

                    // Save the ID of this pointer
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Find the index of the active pointer and fetch its position
                    final int pointerIndex =
                            event.findPointerIndex(activePointerId);
                    final float xv = event.getX(pointerIndex);
                    final float yv = event.getY(pointerIndex);

                    // Only move if the ScaleGestureDetector isn't processing a
                    // gesture.
                    if (!scaleDetector.isInProgress()) {
                        final float dx = xv - lastTouchX;
                        final float dy = yv - lastTouchY;
                        // A finger delta is divided by twice the zoom because the drawn offset is
                        // twice posX times scaleFactor; a 100 px drag at scale 2 adds 25, which
                        // moves the image 100 px.
                        this.posX = this.posX + (dx / (this.scaleFactor * 2));
                        this.posY = this.posY + (dy / (this.scaleFactor * 2));
                        invalidate();
                    }

                    // The last position updates even during a pinch, so panning resumes without a
                    // jump when the pinch ends.
                    lastTouchX = xv;
                    lastTouchY = yv;
                    break;
                case MotionEvent.ACTION_UP:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    final int pointerIndexV =
                            (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                                    >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    final int pointerId = event.getPointerId(pointerIndexV);
                    if (pointerId == activePointerId) {
                        // This was our active pointer going up. Choose a new
                        // active pointer and adjust accordingly.
                        final int newPointerIndex = pointerIndexV == 0 ? 1 : 0;
                        // When the tracked finger lifts, tracking moves to the other of the first
                        // two pointers, and the last position is reset so the next move does not
                        // jump.
                        lastTouchX = event.getX(newPointerIndex);
                        lastTouchY = event.getY(newPointerIndex);
                        activePointerId =
                                event.getPointerId(newPointerIndex);
                    }
                    break;
            }
        }
        // Returning true keeps the rest of each gesture's events coming to this view.
        return true;
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.image = bitmap;
        // Reset zoom/pan so next onDraw recalculates fit
        this.scaleFactor = 1.0F;
        this.posX = 0.0F;
        this.posY = 0.0F;
        // The reset values are temporary; the pending fit in the next onDraw replaces scaleFactor
        // with minScale.
        this.fitPending = true;
        invalidate();
    }

    public void setImageDrawable(Drawable drawable) {
        // Only a BitmapDrawable is accepted; other drawable types fail the cast.
        setImageBitmap(((BitmapDrawable)drawable).getBitmap());
    }

    public void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

}
