package s3;

import java.util.Set;

/**
 * Stand-in for the Mobile Ads ad request, built from wn.
 */
public final class xn {
    public final Set<String> testDevices;

    public xn(wn builder) {
        this.testDevices = builder.d;
    }
}
