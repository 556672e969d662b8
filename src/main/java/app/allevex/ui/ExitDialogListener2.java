/*
 * Dialog button handler for the start screen: action 0 closes the activity stack, and any other
 * action just cancels the dialog.
 */
package app.allevex.ui;

import android.content.DialogInterface;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.StartScreen;

public final class ExitDialogListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final StartScreen activity;

    public ExitDialogListener2(StartScreen startScreen, int i) {
        this.action = i;
        this.activity = startScreen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                try {
                    // finishAffinity finishes this activity and the ones below it in the same
                    // task; any exception it throws is swallowed.
                    this.activity.finishAffinity();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
