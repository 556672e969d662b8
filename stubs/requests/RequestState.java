package requests;

import loading.RequestLoader;

/**
 * Stand-in for the consent SDK's consent information state: whether an update was requested, and
 * the loader that runs it.
 */
public final class RequestState {
    public final Object lock = new Object();
    public boolean requested;
    public final RequestLoader loader = new RequestLoader();
}
