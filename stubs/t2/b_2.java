package t2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads InitializationStatus: adapter name to its state (none here).
 */
public final class b_2 {
    public final Map<String, String> adapterStatus = new HashMap<>();
}
