package callbacks;

import com.google.android.gms.ads.VideoController;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.ExitScreen;

/**
 * ExitScreen's video lifecycle callbacks for a native ad with video; the ad plays on by itself, so
 * nothing is overridden.
 */
public final class ExitVideoCallbacks extends VideoController.VideoLifecycleCallbacks {
    public final ExitScreen activity;

    public ExitVideoCallbacks(ExitScreen activity) {
        this.activity = activity;
    }
}
