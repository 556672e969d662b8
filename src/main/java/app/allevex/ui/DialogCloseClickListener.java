/*
 * Click listener that dismisses the dialog it was built with. Both branches of the switch on mode
 * call dismiss, so the mode value passed in never changes what a click does.
 */
package app.allevex.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DialogCloseClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
