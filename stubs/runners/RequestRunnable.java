package runners;

import android.app.Activity;

import dispatch.DispatchCallback;
import listeners.RequestListener;
import loading.RequestLoader;
import params.RequestParameters;

/**
 * Stand-in for the consent SDK's consent-info update task. There is no consent server here: the
 * update succeeds and no consent form is required, so the success listener is told at once.
 */
public final class RequestRunnable implements Runnable {
    public final RequestLoader loader;
    public final Activity activity;
    public final RequestParameters parameters;
    public final RequestListener listener;
    public final DispatchCallback errorCallback;
    public final int kind;

    public RequestRunnable(RequestLoader loader, Activity activity, RequestParameters parameters, RequestListener listener, DispatchCallback errorCallback, int kind) {
        this.loader = loader;
        this.activity = activity;
        this.parameters = parameters;
        this.listener = listener;
        this.errorCallback = errorCallback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.onConsentInfoUpdateSuccess();
    }
}
