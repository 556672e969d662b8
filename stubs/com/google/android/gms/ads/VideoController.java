package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads VideoController: a() is hasVideoContent, b() sets the lifecycle
 * callbacks.
 */
public final class VideoController {
    public boolean hasVideoContent;
    public VideoLifecycleCallbacks callbacks;

    public final boolean a() {
        return hasVideoContent;
    }

    public final void b(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
