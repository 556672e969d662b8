package app.allevex.ui;

import app.ads.LoadRequest;
import app.ads.fullscreen.FullScreenAd;
import app.common.TypedHolder;
import app.launch.LaunchTask;
import app.startup.StartupTask;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SplashActivity;

/**
 * The splash's Mobile Ads init-complete listener: once the SDK is up, it shows the splash ad.
 */
public final class SplashAdLoader implements t2.c_2 {
    public final SplashActivity activity;

    public SplashAdLoader(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void a(t2.b_2 status) {
        showSplashAd();
    }

    /**
     * When online, loads the splash interstitial; otherwise goes straight to the next screen. Both
     * startup tasks then run immediately, not after the ad closes.
     */
    public final void showSplashAd() {
        int i = SplashActivity.NONE_VALUE;
        SplashActivity varSplashActivity = this.activity;
        varSplashActivity.getClass();
        try {
            if (NetworkAwareApplication.isNetworkAvailable(
                    varSplashActivity.getApplicationContext())) {
                TypedHolder holder = new TypedHolder(12);
                FullScreenAd.load(varSplashActivity, varSplashActivity.getString(R.string.Splash_Interstitial),
                        new LoadRequest(holder), new SplashAdCallback(varSplashActivity, 0));
            } else {
                varSplashActivity.openNextScreen();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        StartupTask.run(varSplashActivity);
        LaunchTask.run(varSplashActivity);
    }
}
