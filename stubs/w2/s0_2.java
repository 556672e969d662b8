package w2;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK log: h logs an error, k a warning.
 */
public final class s0_2 {
    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void k(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
