package app.startup;

import android.app.Activity;

/**
 * Stand-in for an ads SDK start-up hook that the splash runs after its ad request. With no ads SDK
 * here there is nothing to start.
 */
public final class StartupTask {
    public static void run(Activity activity) {
    }
}
