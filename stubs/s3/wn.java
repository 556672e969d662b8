package s3;

import java.util.HashSet;

/**
 * Stand-in for the Mobile Ads request builder; d is the set of test device ids.
 */
public final class wn {
    public final HashSet<String> d = new HashSet<>();
}
