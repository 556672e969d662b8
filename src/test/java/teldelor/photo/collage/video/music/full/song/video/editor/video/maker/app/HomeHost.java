/*
 * Gives the start and home tests one way to launch the app, with the media host installed, the
 * media permissions granted or denied, and the launcher intent that the manifest declares. Each
 * screen that one activity starts is built from the intent it sent, after a check of its class.
 * Every step runs the main looper two seconds ahead, so delayed posts also run. Also sets whether
 * the active network counts as validated and finds views by their shown text.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import media.MediaHost;

/** What the start and home tests share: the app started from its launcher activity, the next screen, the network. */
final class HomeHost {
    /**
     * The three read-media permissions, granted or denied together.
     */
    static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // Starts the launcher activity as Android does and runs it until it has opened the next screen.
    static SplashActivity splash(boolean granted) {
        // Installed before the activity starts, so the first screen already uses it.
        MediaHost.install();
        if (granted) {
            shadowOf(app()).grantPermissions(MEDIA);
        } else {
            shadowOf(app()).denyPermissions(MEDIA);
        }
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle();
        return splash;
    }

    static StartScreen home() {
        // With permissions granted, the launcher goes straight to the home screen, and next
        // asserts that.
        return next(splash(true), StartScreen.class);
    }

    // The screen that `from` started, created and resumed from the intent that it sent.
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This pops the intent from the shadow's queue, so a second call sees only later starts.
        // If nothing was started, the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // The paused looper's clock advances by 2 s, so splash delays and click-throttle timers
        // within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void online(boolean on) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // With no capabilities added, the network is present but not validated.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    static View byText(View root, String text) {
        // contentEquals compares characters, so a Spanned or other CharSequence label still
        // matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth-first in child order, so the first match wins; null if none.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
