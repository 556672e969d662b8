/*
 * Consumes every touch. It subtracts owner.scrollView's scrollX from the event's x, zeroes its y
 * and forwards the event to owner.onTouchEvent. It then calls the stored listener when the finger
 * lifts close to where it went down.
 */
package app.allevex.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class TapDetectView extends View {
    public final AdManager owner;
    public float downX;
    public float downY;
    public OnClickListener clickListener;

    public TapDetectView(AdManager adManager, Context context) {
        super(context);
        this.owner = adManager;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.setLocation(motionEvent.getX() - ((float) this.owner.scrollView.getScrollX()), 0.0f);
        this.owner.onTouchEvent(motionEvent);
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Y is always 0 after setLocation, so only the x distance decides. Down at 100 and
                // up at 102 is a tap; up at 103 is not.
                if (this.clickListener != null && Math.abs(this.downX - motionEvent.getX()) < 3.0f && Math.abs(this.downY - motionEvent.getY()) < 3.0f) {
                    this.clickListener.onClick(this);
                    break;
                }
        }
        return true;
    }

    /**
     * A copy of the listener is kept because onTouchEvent never calls super, so View's own click
     * dispatch does not run.
     */
    @Override
    public final void setOnClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        super.setOnClickListener(onClickListener);
    }
}
