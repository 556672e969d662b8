/*
 * Dismisses the dialog it was built with on each click; index 0 and every other index run the same
 * dismiss, so the index only tells instances apart.
 */
package app.allevex.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final int index;

    public final  Dialog dialog;

    public DialogCloseListener(Dialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
