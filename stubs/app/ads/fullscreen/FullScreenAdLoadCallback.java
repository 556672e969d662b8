package app.ads.fullscreen;

import app.ads.LoadError;

/**
 * Stand-in for the Mobile Ads InterstitialAdLoadCallback: onSuccess gets the loaded ad,
 * onAdFailedToLoad the error.
 */
public abstract class FullScreenAdLoadCallback {
    public final int kind;

    public FullScreenAdLoadCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onAdFailedToLoad(LoadError error);

    public abstract void onSuccess(Object ad);
}
