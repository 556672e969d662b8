package d0;

import android.view.MotionEvent;

import app.allevex.ui.Vector2;

/**
 * Keeps the current and previous position of up to pointerCount pointers, by pointer id, for
 * ZoomRotateView. A lifted pointer's entries become null.
 */
public final class TouchPointTracker {
    public int pointerCount;
    public Vector2[] currentPoints;
    public Vector2[] previousPoints;

    public void update(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
            int id = event.getPointerId(event.getActionIndex());
            if (id < pointerCount) {
                currentPoints[id] = null;
                previousPoints[id] = null;
            }
            return;
        }
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            if (id < pointerCount) {
                Vector2 point = new Vector2(event.getX(i), event.getY(i));
                previousPoints[id] = currentPoints[id] == null ? point : currentPoints[id];
                currentPoints[id] = point;
            }
        }
    }

    public Vector2 currentPoint(int index) {
        return currentPoints[index];
    }

    public Vector2 previousPoint(int index) {
        return previousPoints[index];
    }

    /**
     * How far the (first) pointer down has moved since the last event.
     */
    public Vector2 firstPointerDelta() {
        int index = currentPoints[0] != null ? 0 : 1;
        return Vector2.subtract(currentPoints[index], previousPoints[index]);
    }

    public Vector2 previousSpan() {
        return Vector2.subtract(previousPoints[1], previousPoints[0]);
    }
}
