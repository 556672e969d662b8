package s3;

import p2.p_2;

/**
 * Stand-in for the Mobile Ads VideoOptions parcel.
 */
public final class po {
    public final boolean startMuted;

    public po(p_2 options) {
        this.startMuted = options.startMuted;
    }
}
