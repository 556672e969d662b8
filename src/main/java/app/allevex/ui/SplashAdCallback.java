/*
 * Receives the result of a splash full-screen ad load and drives a retry chain. On failure, the
 * first attempt (index 0) retries once with a fresh request and an index-1 callback. A failure at
 * index 1 moves on to the next screen. A loaded ad is shown straight away over the splash
 * activity.
 */
package app.allevex.ui;

import app.ads.LoadError;
import app.ads.LoadRequest;
import app.ads.content.ContentCallback;
import app.ads.fullscreen.FullScreenAd;
import app.ads.fullscreen.FullScreenAdLoadCallback;
import app.common.TypedHolder;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SplashActivity;

public final class SplashAdCallback extends FullScreenAdLoadCallback {
    public final int index;
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity, int i) {
        super(3);
        this.index = i;
        this.activity = splashActivity;
    }

    public final void showInterstitial(FullScreenAd interstitial) {
        int i = this.index;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                interstitial.show(splashActivity);
                // The content callback is built with 3 for the first attempt and 4 for the retry.
                interstitial.setContentCallback(new ContentCallback(this, 3));
                return;
            default:
                interstitial.show(splashActivity);
                interstitial.setContentCallback(new ContentCallback(this, 4));
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        int i = this.index;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                TypedHolder holder = new TypedHolder(12);
                // The retry reuses the same ad unit string but creates new holder and request
                // objects.
                FullScreenAd.load(splashActivity, splashActivity.getString(R.string.Splash_Interstitial), new LoadRequest(holder), new SplashAdCallback(splashActivity, 1));
                return;
            default:
                // With both attempts failed, the splash stops waiting for an ad and opens the next
                // screen.
                splashActivity.openNextScreen();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.index) {
            case 0:
                showInterstitial((FullScreenAd) obj);
                return;
            default:
                showInterstitial((FullScreenAd) obj);
                return;
        }
    }
}
