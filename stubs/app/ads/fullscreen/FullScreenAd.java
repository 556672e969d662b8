package app.ads.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.LoadError;
import app.ads.LoadRequest;
import app.ads.content.ContentCallback;

/**
 * Stand-in for the Mobile Ads interstitial (InterstitialAd). It loads no ad: every load fails as
 * "no fill", answered on the main thread.
 */
public abstract class FullScreenAd {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static void load(Context context, String adUnitId, LoadRequest request, FullScreenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadError(ERROR_CODE_NO_FILL, "No fill.")));
    }

    public abstract void show(Activity activity);

    public abstract void setContentCallback(ContentCallback callback);
}
