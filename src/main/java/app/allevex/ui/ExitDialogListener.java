/*
 * Dialog button handler for ActPermission. Index 0 calls finishAffinity, which finishes this
 * activity and the activities below it in the same task that share its affinity; every other index
 * returns without acting, and the which argument is not read.
 */
package app.allevex.ui;

import android.content.DialogInterface;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.ActPermission;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final  ActPermission activity;
    public final int index;

    public ExitDialogListener(ActPermission activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (index) {
            default: {
                return;
            }
            case 0: {
                this.activity.finishAffinity();
            }
        }
    }
}
