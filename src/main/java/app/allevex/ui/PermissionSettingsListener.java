/*
 * Button handler for a permission dialog shown by ActPermission. Index 0 only dismisses the
 * dialog. Any other index dismisses it, opens the system App info screen for this package through
 * ACTION_APPLICATION_DETAILS_SETTINGS, and then queues a DelayedRunnable on the UI thread; any
 * exception from that last step is swallowed.
 */
package app.allevex.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.DelayedRunnable;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.ActPermission;

public final class PermissionSettingsListener implements View.OnClickListener {
    public final int index;

    public final  Dialog dialog;

    public final  ActPermission activity;

    public PermissionSettingsListener(ActPermission activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                this.dialog.dismiss();
                return;
            }
            default: {
                this.dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The data URI is the package scheme with this app's own package name, which tells
                // the settings screen which app to show.
                intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
                this.activity.startActivity(intent);
                try {
                    DelayedRunnable runnable = new DelayedRunnable(23, this);
                    this.activity.runOnUiThread(runnable);
                } catch (Exception unused) {
                }
            }
        }
    }
}
