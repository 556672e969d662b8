/*
 * Dismisses its dialog on each click; indices 0, 1 and all others run the same dismiss call, so
 * the index has no effect on what happens. The dialog is fixed at construction.
 */
package app.allevex.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final int index;

    public final Dialog dialog;

    public DismissOnClickListener(Dialog dialog, int index) {
        this.index =index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            case 1: {
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
            }
        }
    }
}
