package params;

import com.google.android.gms.internal.ads.e1_2;

/**
 * Stand-in for the consent SDK's ConsentRequestParameters: under-age tag, admob app id tag and
 * debug settings.
 */
public final class RequestParameters {
    public boolean flag;
    public String tag;
    public e1_2 debugSettings;
}
