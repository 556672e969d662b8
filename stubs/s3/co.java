package s3;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the Mobile Ads MediaContent; a() is its video controller.
 */
public abstract class co {
    public abstract VideoController a();
}
