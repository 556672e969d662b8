/*
 * View that draws one bitmap and lets touch move, scale and rotate it. onTouch updates offset,
 * scale and rotation from a two-slot pointer tracker and calls invalidate; onDraw rebuilds the
 * matrix from those three values each time, so those fields are the only state carried between
 * frames.
 */
package app.allevex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import d0.TouchPointTracker;

public final class ZoomRotateView extends View implements View.OnTouchListener {
   public final Bitmap bitmap;
   public final int bitmapHeight;
   public final int bitmapWidth;
   /**
    * False until the first draw, when the view's size is known and the offset is moved to its
    * center.
    */
   public boolean centered = false;
   public final Matrix matrix = new Matrix();
   public final Vector2 offset = new Vector2();
   public final TouchPointTracker pointers;
   /**
    * Kept in radians; onDraw converts it to degrees.
    */
   public float rotation = 0.0F;
   public float scale = 1.0F;

   public ZoomRotateView(Context context, Bitmap bitmap) {
      super(context);
      TouchPointTracker tracker = new TouchPointTracker();
      // Two slots, so at most two pointers are tracked at once.
      tracker.pointerCount = 2;
      tracker.currentPoints = new Vector2[2];
      tracker.previousPoints = new Vector2[2];
      this.pointers = tracker;
      this.bitmap = bitmap;
      this.bitmapWidth = bitmap.getWidth();
      this.bitmapHeight = bitmap.getHeight();
      this.setOnTouchListener(this);
   }

   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      if (!this.centered) {
         this.offset.x = this.getWidth() / 2;
         this.offset.y = this.getHeight() / 2;
         this.centered = true;
      }

      Paint paint = new Paint();
      Matrix matrix = this.matrix;
      matrix.reset();
      // Order matters: the bitmap center is moved to the origin so rotation and scaling pivot on
      // it, then it is moved to offset. A 200 by 100 bitmap at scale 2 with offset (540, 960) ends
      // up 400 by 200 in size, centered at (540, 960).
      matrix.postTranslate(this.bitmapWidth / -2.0F, this.bitmapHeight / -2.0F);
      matrix.postRotate((float)(this.rotation * 180.0D / Math.PI));
      float scale = this.scale;
      matrix.postScale(scale, scale);
      Vector2 offset = this.offset;
      matrix.postTranslate(offset.x, offset.y);
      canvas.drawBitmap(this.bitmap, matrix, paint);
   }

   public final boolean onTouch(View view, MotionEvent event) {
      TouchPointTracker tracker = this.pointers;
      try {
         tracker.update(event);
         Vector2[] points = tracker.currentPoints;
         int active = 0;
         for (int index = 0; index < points.length; ++index) {
            if (points[index] != null) {
               ++active;
            }
         }

         // One pointer drags: offset moves by the first pointer's delta since the last event.
         if (active == 1) {
            // one pointer drags the bitmap
            tracker.currentPoint(0);
            tracker.previousPoint(0);
            tracker.currentPoint(0);
            tracker.previousPoint(0);
            Vector2 offset = this.offset;
            Vector2 delta = tracker.firstPointerDelta();
            offset.x += delta.x;
            offset.y += delta.y;
         } else if (active == 2) {
            // two pointers scale and rotate the bitmap
            tracker.currentPoint(0);
            tracker.previousPoint(0);
            tracker.currentPoint(1);
            tracker.previousPoint(1);
            tracker.currentPoint(0);
            tracker.previousPoint(0);
            tracker.currentPoint(1);
            tracker.previousPoint(1);
            Vector2[] current = tracker.currentPoints;
            Vector2 first = current[0];
            Vector2 second = current[1];
            if (first == null || second == null) {
               throw new RuntimeException("can't do this on nulls");
            }

            Vector2 span = Vector2.subtract(second, first);
            Vector2 previous = tracker.previousSpan();
            float length = span.length();
            float previousLength = previous.length();
            // Scale is multiplied by the ratio of new to old pointer distance, so 300 over 200
            // multiplies it by 1.5; a zero previous distance is skipped to avoid dividing by zero.
            if (previousLength != 0.0F) {
               this.scale = length / previousLength * this.scale;
            }

            float rotation = this.rotation;
            Vector2 direction = Vector2.normalized(span);
            Vector2 previousDirection = Vector2.normalized(previous);
            // The change of span angle from atan2, current minus previous, is added to rotation.
            this.rotation = rotation - (float)(Math.atan2(previousDirection.y, previousDirection.x) - Math.atan2(direction.y, direction.x));
         }

         this.invalidate();
      } catch (Throwable ignored) {
      }

      // Returns true even when an exception was swallowed, so this view claims every touch event.
      return true;
   }
}
