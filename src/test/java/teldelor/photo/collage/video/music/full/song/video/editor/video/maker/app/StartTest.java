/*
 * Runs the splash through HomeHost for both outcomes: online and granted ends on StartScreen,
 * offline and refused ends on ActPermission. Each time the splash finishes.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsHelper;

/** Issue 2, the start: the splash goes through consent and ads to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void grantedOnlineSplashEndsOnHomeScreen() {
        HomeHost.online(true);
        SplashActivity splash = HomeHost.splash(true);
        HomeHost.next(splash, StartScreen.class);
        assertTrue(splash.isFinishing());
        // The first-launch time is stored as a positive number on the way.
        assertTrue(PrefsHelper.getPreferences(HomeHost.app()).getLong("FIRST_LAUNCH", 0) > 0);
    }

    @Test
    public void refusedOfflineSplashEndsOnPermissionScreen() {
        HomeHost.online(false);
        SplashActivity splash = HomeHost.splash(false);
        HomeHost.next(splash, ActPermission.class);
        assertTrue(splash.isFinishing());
    }
}
