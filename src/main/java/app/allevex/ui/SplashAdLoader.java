/*
 * Starts the splash sequence once its callback fires. With a network, it requests the first splash
 * interstitial, whose SplashAdCallback handles showing and retry; without one, it opens the next
 * screen directly. Two startup tasks then run in either case.
 */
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
        // The status argument is ignored; every call leads straight to showSplashAd.
        showSplashAd();
    }

    public final void showSplashAd() {
        SplashActivity splashScreen = this.activity;
        try {
            if (NetworkAwareApplication.isNetworkAvailable(
                    splashScreen.getApplicationContext())) {
                TypedHolder holder = new TypedHolder(12);
                FullScreenAd.load(splashScreen, splashScreen.getString(R.string.Splash_Interstitial),
                        new LoadRequest(holder), new SplashAdCallback(splashScreen, 0));
            } else {
                splashScreen.openNextScreen();
            }
        } catch (Exception e) {
            // Any exception from the check or the load request is rethrown unchecked, so the two
            // tasks below are skipped in that case.
            throw new RuntimeException(e);
        }
        StartupTask.run(splashScreen);
        LaunchTask.run(splashScreen);
    }
}
