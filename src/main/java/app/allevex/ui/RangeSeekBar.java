/*
 * Draws a two-thumb range bar and turns touches into a selected range. valueToX and xToValue map
 * values linearly onto a track inset one thumb radius from each edge, and both onDraw and
 * onTouchEvent rely on them. A press picks the nearer thumb, and each move drags it through the
 * clamping setters. A release or cancel applies the last position, clears pressedThumb and reports
 * the range once.
 */
package app.allevex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that select a range between absoluteMin and absoluteMax. Letting a thumb go
 * tells the listener the new range.
 */
public class RangeSeekBar extends View {
    public final int absoluteMin, absoluteMax;
    /**
     * The setters keep absoluteMin <= selectedMin <= selectedMax <= absoluteMax, so the thumbs can
     * meet but never cross.
     */
    public int selectedMin, selectedMax;
    public RangeChangeListener listener;
    // 0 no thumb, 1 the min thumb, 2 the max thumb.
    public int pressedThumb = 0;
    public final float thumbRadius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Integer absoluteMin, Integer absoluteMax, Context context) {
        super(context);
        this.absoluteMin = absoluteMin;
        this.absoluteMax = absoluteMax;
        this.selectedMin = absoluteMin;
        this.selectedMax = absoluteMax;
        // Twelve density-independent pixels in screen pixels, e.g. 24 px at density 2; it sets the
        // thumb size, the track inset and the touch reach.
        this.thumbRadius = 12 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRangeSeekBarChangeListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedMinValue(Integer value) {
        // Clamped below by absoluteMin and above by the current max, e.g. on 0..100 with max 60, a
        // request of 80 gives 60.
        selectedMin = Math.max(absoluteMin, Math.min(value, selectedMax));
        invalidate();
    }

    public void setSelectedMaxValue(Integer value) {
        selectedMax = Math.min(absoluteMax, Math.max(value, selectedMin));
        invalidate();
    }

    public float valueToX(int value) {
        // At least 1, so a bar whose two ends are equal does not divide by zero. With 0..100,
        // width 224 and radius 12, value 50 lands at 12 + 0.5 * 200 = 112.
        float span = Math.max(1, absoluteMax - absoluteMin);
        return thumbRadius + (value - absoluteMin) / span * (getWidth() - 2 * thumbRadius);
    }

    public int xToValue(float x) {
        float ratio = (x - thumbRadius) / Math.max(1, getWidth() - 2 * thumbRadius);
        // Clamped so touches past either end give that end's value; on the bar above, x = 112
        // gives a ratio of 0.5 and so 50.
        ratio = Math.max(0, Math.min(1, ratio));
        return absoluteMin + Math.round(ratio * (absoluteMax - absoluteMin));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the bar asks for 20 radii; it wants a height of three radii, as far
        // as the parent allows.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? (int) (thumbRadius * 20) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (thumbRadius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumbRadius / 2);
        paint.setColor(Color.GRAY);
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, paint);
        paint.setColor(Color.rgb(0, 170, 90));
        canvas.drawLine(valueToX(selectedMin), y, valueToX(selectedMax), y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(valueToX(selectedMin), y, thumbRadius, paint);
        canvas.drawCircle(valueToX(selectedMax), y, thumbRadius, paint);
    }

    public void moveThumb(float x) {
        if (pressedThumb == 1) {
            setSelectedMinValue(xToValue(x));
        } else if (pressedThumb == 2) {
            setSelectedMaxValue(xToValue(x));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(x - valueToX(selectedMin));
                float toMax = Math.abs(x - valueToX(selectedMax));
                // A press farther than two radii from both thumbs is refused, so the view gets no
                // more events of that gesture.
                if (Math.min(toMin, toMax) > 2 * thumbRadius) {
                    return false;
                }
                // On a tie (both thumbs at one place) the side the touch lies on decides.
                pressedThumb = toMin < toMax || (toMin == toMax && x < valueToX(selectedMin)) ? 1 : 2;
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return pressedThumb != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == 0) {
                    return false;
                }
                // The release point counts too, and the listener hears once per gesture, not on
                // each move.
                moveThumb(x);
                pressedThumb = 0;
                if (listener != null) {
                    listener.updateTrimRange(selectedMin, selectedMax);
                }
                return true;
            default:
                return false;
        }
    }
}
