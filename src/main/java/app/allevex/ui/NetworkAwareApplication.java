/*
 * Application base class offering a static check for usable network connectivity, with the method
 * chosen by platform level.
 */
package app.allevex.ui;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public abstract class NetworkAwareApplication extends Application {

    public static int defaultHeight = 480;

    public static boolean isNetworkAvailable(Context context) {
        int v = Build.VERSION.SDK_INT;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Before API 23, an active network that is connected or connecting counts, with no check
        // that it actually reaches the internet.
        if (v < 23) {
            NetworkInfo activeNetworkInfo;
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null) && activeNetworkInfo.isConnectedOrConnecting();
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities activeNetworkCapabilities;
        activeNetworkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        // From API 23, the active network must carry NET_CAPABILITY_VALIDATED, meaning the system
        // has verified internet access; null capabilities give false.
        return (activeNetworkCapabilities != null) && activeNetworkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
