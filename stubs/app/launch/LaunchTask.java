package app.launch;

import android.app.Activity;

/**
 * Stand-in for an ads SDK launch hook that the splash runs after its ad request. With no ads SDK
 * here there is nothing to launch.
 */
public final class LaunchTask {
    public static void run(Activity activity) {
    }
}
