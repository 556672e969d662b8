package k;

import android.view.MotionEvent;
import android.view.View;

import app.allevex.ui.ActionPopup;

/**
 * The slot popup's touch interceptor (code 2): a touch outside the popup closes it.
 */
public final class PopupTouchInterceptor implements View.OnTouchListener {
    public final int code;
    public final ActionPopup owner;

    public PopupTouchInterceptor(int code, ActionPopup owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            this.owner.popupWindow.dismiss();
            return true;
        }
        return false;
    }
}
