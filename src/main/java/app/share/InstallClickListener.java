package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Install button of the promo dialog, for every screen (the code names the owner: 0
 * GridVideoActivity, 1 Player, 2 AddAudio, 3 ImageCropper, 4 MainActivity, 5 SecondActivity, 6
 * StartScreen, 7 TrimAudio): closes the dialog and opens that app's store page.
 */
public final class InstallClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final String packageName;
    public final int code;

    public InstallClickListener(Activity activity, Dialog dialog, String packageName, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.packageName = packageName;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.packageName)));
        } catch (Exception ignored) {
        }
    }
}
