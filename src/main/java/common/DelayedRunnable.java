package common;

import android.widget.Toast;

import app.allevex.ui.AudioAddClickListener;
import app.allevex.ui.ExportTask;
import app.allevex.ui.GridClickListener;
import app.allevex.ui.PermissionSettingsListener;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.MainActivity;

/**
 * Runs later, or on the UI thread, for its owner; the code picks the action. 23 tells the user what
 * to do on the settings page, 24 and 25 clear AddAudio.clickLocked, 26 clears MainActivity.pending, 27
 * ends a failed collage export, 28 clears SecondActivity.isBusy.
 */
public final class DelayedRunnable implements Runnable {
    public final int code;
    public final Object owner;

    public DelayedRunnable(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 23:
                Toast.makeText(((PermissionSettingsListener) this.owner).activity, "Allow the media permissions, then come back and tap Start", Toast.LENGTH_LONG).show();
                return;
            case 24:
                ((AudioAddClickListener) this.owner).activity.clickLocked = false;
                return;
            case 25:
                ((AudioAddClickListener) this.owner).activity.clickLocked = false;
                return;
            case 26:
                ((MainActivity) this.owner).pending = false;
                return;
            case 27:
                ExportTask task = (ExportTask) this.owner;
                task.activity.createVideoDialog.dismiss();
                Toast.makeText(task.activity, "Could not create the video, please try again", Toast.LENGTH_LONG).show();
                return;
            default:
                ((GridClickListener) this.owner).activity.isBusy = false;
                return;
        }
    }
}
