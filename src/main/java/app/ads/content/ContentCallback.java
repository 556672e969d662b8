package app.ads.content;

import app.ads.LoadError;
import app.allevex.ui.SplashAdCallback;

/**
 * Full-screen content callback of the splash interstitial; 3 for the first try, 4 for the retry.
 * Once the ad is closed or cannot be shown, the splash moves on to the next screen.
 */
public final class ContentCallback {
    public final SplashAdCallback callback;
    public final int kind;

    public ContentCallback(SplashAdCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    public final void onAdDismissedFullScreenContent() {
        this.callback.activity.openNextScreen();
    }

    public final void onAdFailedToShowFullScreenContent(LoadError error) {
        this.callback.activity.openNextScreen();
    }
}
