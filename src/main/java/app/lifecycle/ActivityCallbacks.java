/*
 * Forwards every activity lifecycle callback to a TaskDispatcher as a queued task instead of
 * handling it inline. Plain transitions become an ActivityTask whose kind is 0 for started, 1 for
 * resumed, 2 for paused, 3 for stopped and 4 for destroyed, while created and save-state go
 * through BundleSaveTask. Only the save-state callback blocks, because it must copy the result
 * into the outgoing bundle before returning to the platform.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks
{
    public final TaskDispatcher dispatcher;

    public ActivityCallbacks(final TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        final ActivityTask activityTask = new ActivityTask(this, activity, 3);
        this.dispatcher.enqueue(activityTask);
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        final ActivityTask activityTask = new ActivityTask(this, activity, 0);
        this.dispatcher.enqueue(activityTask);
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
        final BundleHolder bundleHolder = new BundleHolder();
        final BundleSaveTask bundleSaveTask = new BundleSaveTask(this, activity, bundleHolder);
        this.dispatcher.enqueue(bundleSaveTask);
        // Waits up to 50 ms for the task to hand back the state to save.
        final Bundle savedState = bundleHolder.awaitBundle(50L);
        // A null result leaves the outgoing bundle as the platform passed it; otherwise putAll
        // adds the returned entries, overwriting any equal keys.
        if (savedState != null) {
            bundle.putAll(savedState);
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        final ActivityTask activityTask = new ActivityTask(this, activity, 1);
        this.dispatcher.enqueue(activityTask);
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        final ActivityTask activityTask = new ActivityTask(this, activity, 2);
        this.dispatcher.enqueue(activityTask);
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        final ActivityTask activityTask = new ActivityTask(this, activity, 4);
        this.dispatcher.enqueue(activityTask);
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        // Uses the constructor taking the incoming bundle, which is null on a first creation,
        // instead of a holder, so this callback does not wait.
        final BundleSaveTask bundleSaveTask = new BundleSaveTask(this, bundle, activity);
        this.dispatcher.enqueue(bundleSaveTask);
    }
}
