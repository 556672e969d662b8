package requests;

import android.app.Activity;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's per-app component holder (UserMessagingPlatform's consent
 * information): one request state for the whole app, handed out through stateProvider.
 */
public final class RequestComponents {
    public static RequestComponents instance;
    public final Supplier<RequestState> stateProvider;

    public RequestComponents(RequestState state) {
        this.stateProvider = () -> state;
    }

    public static synchronized RequestComponents from(Activity activity) {
        if (instance == null) {
            instance = new RequestComponents(new RequestState());
        }
        return instance;
    }
}
