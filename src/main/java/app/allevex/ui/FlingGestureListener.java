/*
 * Turns horizontal flings into page changes on MainActivity's flipper. onFling measures how far
 * the finger travelled and rejects mostly vertical gestures. For a long enough, fast enough swipe
 * it animates the flipper to its next or previous child. It then tells the activity which child
 * was showing before the change.
 */
package app.allevex.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.MainActivity;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MainActivity activity;

    public FlingGestureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
        float y;
        float x;
        try {
            // Deltas are start minus end, so a positive x means the finger moved left; any failure
            // reading the coordinates ends handling with false.
            y = e1.getY() - e2.getY();
            x = e1.getX() - e2.getX();
        } catch (Exception exception) {
            return false;
        }
        // A vertical drift over 250 px rejects the fling whatever its horizontal travel.
        if (!(Math.abs(y) <= 250.0f)) {
            return false;
        }
        MainActivity mainActivity = this.activity;
        try {
            // A left swipe needs over 120 px of travel and over 200 px/s horizontal speed; for
            // example, start x 500 and end x 300 give x = 200, which counts if vX is -300.
            if (x > 120.0f && Math.abs(vX) > 200.0f) {
                // The index is read before showNext so the activity receives the child that was on
                // screen.
                int displayedChild = mainActivity.flipper.getDisplayedChild();
                ViewAnimator viewAnimator = mainActivity.flipper;
                // Relative to the parent, 1.0f is one full parent width.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                // Both halves run 500 ms with an accelerating interpolator, so the new child
                // enters from the right while the old one leaves to the left as one motion.
                translateAnimation.setDuration(500L);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                viewAnimator.setInAnimation(translateAnimation);
                ViewAnimator viewAnimator2 = mainActivity.flipper;
                TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                translateAnimation2.setDuration(500L);
                translateAnimation2.setInterpolator(new AccelerateInterpolator());
                viewAnimator2.setOutAnimation(translateAnimation2);
                mainActivity.flipper.showNext();
                mainActivity.onFlippedNext(displayedChild);
            } else if (e2.getX() - e1.getX() > 120.0f && Math.abs(vX) > 200.0f) {
                int displayedChild3 = mainActivity.flipper.getDisplayedChild();
                ViewAnimator viewAnimator3 = mainActivity.flipper;
                // Entering from -1 and leaving to +1 parent widths moves both children rightwards.
                TranslateAnimation translateAnimation3 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                translateAnimation3.setDuration(500L);
                translateAnimation3.setInterpolator(new AccelerateInterpolator());
                viewAnimator3.setInAnimation(translateAnimation3);
                ViewAnimator viewAnimator4 = mainActivity.flipper;
                TranslateAnimation translateAnimation4 = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                translateAnimation4.setDuration(500L);
                translateAnimation4.setInterpolator(new AccelerateInterpolator());
                viewAnimator4.setOutAnimation(translateAnimation4);
                mainActivity.flipper.showPrevious();
                mainActivity.onFlippedPrevious(displayedChild3);
            }
        } catch (Exception exception2) { }
        // The fling is never reported as consumed, even after a flip; exceptions while flipping
        // are swallowed.
        return false;
    }
}
