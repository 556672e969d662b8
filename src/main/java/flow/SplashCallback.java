package flow;

import app.allevex.ui.NetworkAwareApplication;
import dispatch.DispatchCallback;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SplashActivity;

/**
 * The splash's consent callback, run when consent gathering ends, whether it succeeded or failed.
 * Code 4 carries the splash on: initAds() loads the splash ad when online; offline it does
 * nothing, so the next screen is opened here.
 */
public final class SplashCallback extends DispatchCallback {
    public final SplashActivity activity;

    public SplashCallback(int kind, SplashActivity activity) {
        super(kind, null);
        this.activity = activity;
    }

    @Override
    public final void onResult(String error) {
        this.activity.initAds();
        if (!NetworkAwareApplication.isNetworkAvailable(this.activity)) {
            this.activity.openNextScreen();
        }
    }
}
