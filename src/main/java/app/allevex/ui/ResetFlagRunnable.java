/*
 * Sets isBusy back to false on the activity held by a GridClickListener, and both mode branches do
 * the same. The stored listener must be a GridClickListener, or the cast throws
 * ClassCastException.
 */
package app.allevex.ui;

import android.view.View;

public final class ResetFlagRunnable implements Runnable {
    public final int mode;
    public final View.OnClickListener listener;

    public ResetFlagRunnable(View.OnClickListener onClickListener, int mode) {
        this.mode = mode;
        this.listener = onClickListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((GridClickListener) this.listener).activity.isBusy = false;
                return;
            default:
                ((GridClickListener) this.listener).activity.isBusy = false;
                return;
        }
    }
}
