package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads SDK entry point. a() is MobileAds.initialize: there are no adapters
 * to start, so the init-complete listener is called on the main thread with an empty status.
 */
public final class MobileAds {
    public static void a(Context context, t2.c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new t2.b_2()));
    }
}
