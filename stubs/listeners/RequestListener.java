package listeners;

import androidx.activity.result.d_2;

import dispatch.DispatchCallback;

/**
 * Stand-in for the consent SDK's "consent info updated" listener. No consent form is required, so
 * it hands on to the app's callback with no error.
 */
public final class RequestListener {
    public final d_2 request;
    public final DispatchCallback callback;

    public RequestListener(d_2 request, DispatchCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    public final void onConsentInfoUpdateSuccess() {
        callback.onResult(null);
    }
}
