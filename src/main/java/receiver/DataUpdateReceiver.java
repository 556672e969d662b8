package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import prefs.PrefsHelper;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SplashActivity;

/**
 * The splash's local receiver for ACTION_UPDATE_DATA, sent once the install referrer is stored.
 * Code 7 reads the stored referrer back and logs it.
 */
public final class DataUpdateReceiver extends BroadcastReceiver {
    public final int kind;
    public final SplashActivity activity;

    public DataUpdateReceiver(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String referrer = PrefsHelper.getPreferences(this.activity).getString("REFERRER_DATA", null);
        Log.i("SplashActivity", intent.getAction() + ": referrer " + referrer);
    }
}
