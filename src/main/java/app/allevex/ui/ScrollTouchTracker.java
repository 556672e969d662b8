/*
 * Turns touch events into horizontal drags of owner.scrollView and, on release, an animated settle
 * to one end of the range. Mode 0 drives the left side and keeps scrollX between -leftMaxScroll
 * and 0. Any other mode drives the right side, between 0 and rightMaxScroll. The state read and
 * written belongs to owner.leftTracker or owner.rightTracker, so events must arrive in DOWN, MOVE,
 * UP order for lastX and canScroll to be set before use.
 */
package app.allevex.ui;

import android.view.MotionEvent;

public final class ScrollTouchTracker extends ScrollState {
    public final int mode;
    public final AdManager owner;

    public ScrollTouchTracker(AdManager adManager, int mode) {
        this.mode = mode;
        this.owner = adManager;
        this.lastX = 0.0f;
        this.movingLeft = false;
        this.canScroll = false;
    }

    public final void handleTouch(MotionEvent motionEvent) {
        int dx;
        int scrollX;
        switch (this.mode) {
            case 0:
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        this.owner.leftTracker.lastX = motionEvent.getX();
                        // A gesture that starts while scrollX is 0 sets canScroll false, so its
                        // moves and release do nothing. Only a view already pulled away from rest
                        // can be dragged.
                        this.owner.leftTracker.canScroll = this.owner.scrollView.getScrollX() != 0;
                        return;
                    case MotionEvent.ACTION_UP:
                        if (this.owner.leftTracker.canScroll) {
                            scrollX = this.owner.scrollView.getScrollX();
                            if (this.owner.leftTracker.movingLeft) {
                                // The settle ends at scrollX plus dx: at -leftMaxScroll when
                                // movingLeft is set, otherwise at 0. With leftMaxScroll 300 and
                                // scrollX -120, dx is -180 or 120.
                                dx = -(this.owner.leftMaxScroll + scrollX);
                            } else {
                                dx = -scrollX;
                            }
                            this.owner.scroller.startScroll(scrollX, 0, dx, 0, this.owner.leftDuration);
                            this.owner.invalidate();
                            return;
                        }
                        return;
                    case MotionEvent.ACTION_MOVE:
                        if (this.owner.leftTracker.canScroll) {
                            float x = motionEvent.getX();
                            // deltaX is the negated finger motion. Moving the finger 10 px right
                            // gives -10, which pushes scrollX further negative. movingLeft becomes
                            // true when x grew since the last event.
                            float deltaX = -(x - this.owner.leftTracker.lastX);
                            int scrollX2 = this.owner.scrollView.getScrollX();
                            this.owner.leftTracker.movingLeft = this.owner.leftTracker.lastX < x;
                            this.owner.leftTracker.lastX = x;
                            // The target is tested as a float before scrolling. Past either end,
                            // the view snaps to that end instead of scrolling by deltaX.
                            if ((((float) scrollX2) + deltaX) > 0.0f) {
                                this.owner.scrollView.scrollTo(0, 0);
                                return;
                            } else if ((((float) scrollX2) + deltaX) < ((float) (-this.owner.leftMaxScroll))) {
                                this.owner.scrollView.scrollTo(-this.owner.leftMaxScroll, 0);
                                return;
                            } else {
                                // The int cast drops the fraction, so a deltaX of -2.7 scrolls by
                                // -2, while lastX has already moved to x.
                                this.owner.scrollView.scrollBy((int) deltaX, 0);
                                return;
                            }
                        }
                        return;
                    default:
                        return;
                }
            default:
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        this.owner.rightTracker.lastX = motionEvent.getX();
                        this.owner.rightTracker.canScroll = this.owner.scrollView.getScrollX() != 0;
                        return;
                    case MotionEvent.ACTION_UP:
                        if (this.owner.rightTracker.canScroll) {
                            scrollX = this.owner.scrollView.getScrollX();
                            if (this.owner.rightTracker.movingLeft) {
                                // On this side the settle ends at rightMaxScroll when movingLeft
                                // is set, otherwise at 0. With rightMaxScroll 300 and scrollX 120,
                                // dx is 180 or -120.
                                dx = (this.owner.rightMaxScroll - scrollX);
                            } else {
                                dx = -scrollX;
                            }
                            this.owner.scroller.startScroll(scrollX, 0, dx, 0, this.owner.rightDuration);
                            this.owner.invalidate();
                            return;
                        }
                        return;
                    case MotionEvent.ACTION_MOVE:
                        if (this.owner.rightTracker.canScroll) {
                            float x2 = motionEvent.getX();
                            float deltaX2 = -(x2 - this.owner.rightTracker.lastX);
                            int scrollX3 = this.owner.scrollView.getScrollX();
                            // Here movingLeft means x shrank. A 10 px leftward move gives deltaX2
                            // of +10, which raises scrollX toward rightMaxScroll.
                            this.owner.rightTracker.movingLeft = x2 < this.owner.rightTracker.lastX;
                            this.owner.rightTracker.lastX = x2;
                            if ((((float) scrollX3) + deltaX2) < 0.0f) {
                                this.owner.scrollView.scrollTo(0, 0);
                                return;
                            } else if ((((float) scrollX3) + deltaX2) < ((float) this.owner.rightMaxScroll)) {
                                this.owner.scrollView.scrollBy((int) deltaX2, 0);
                                return;
                            } else {
                                // Reached when the sum is at or past rightMaxScroll, including
                                // exactly equal to it.
                                this.owner.scrollView.scrollTo(this.owner.rightMaxScroll, 0);
                                return;
                            }
                        }
                        return;
                    default:
                        return;
                }
        }
    }
}
