package x2;

import android.content.DialogInterface;

/**
 * Code 3 is the "No" of the save dialog: it closes the dialog.
 */
public final class SaveCancelListener implements DialogInterface.OnClickListener {
    public final int code;
    public final Object owner;

    public SaveCancelListener(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
