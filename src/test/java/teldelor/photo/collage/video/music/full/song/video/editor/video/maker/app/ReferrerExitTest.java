/*
 * Checks that the install-referrer broadcast is stored once and passed on to a running splash, and
 * that the exit screen shows no ad and answers yes, no and back. referrer sends the Play Store
 * action to the app's own package and then calls HomeHost.idle before any check.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import broadcast.BroadcastHub;
import prefs.PrefsHelper;

/** Issue 9: the install-referrer receiver and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ReferrerExitTest {

    /**
     * A null value sends the broadcast with no "referrer" extra.
     */
    private static void referrer(String value) {
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(HomeHost.app().getPackageName());
        if (value != null) {
            intent.putExtra("referrer", value);
        }
        HomeHost.app().sendBroadcast(intent);
        HomeHost.idle();
    }

    @Test
    public void referrerIsStoredOnceAndReachesTheResumedSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        SharedPreferences prefs = PrefsHelper.getPreferences(HomeHost.app());
        referrer(null);
        // A broadcast without the extra stores neither the date nor the data.
        assertFalse(prefs.contains("REFERRER_DATE") || prefs.contains("REFERRER_DATA"));
        referrer("utm_source=first");
        referrer("utm_source=second");
        // The second referrer is ignored; only the first one is kept.
        assertEquals("utm_source=first", prefs.getString("REFERRER_DATA", null));
        assertTrue(prefs.getLong("REFERRER_DATE", 0) > 0);
        // The running splash logs the stored referrer, which shows the update reached it.
        assertTrue(ShadowLog.getLogsForTag("SplashActivity").stream().anyMatch(l -> l.msg.equals("ACTION_UPDATE_DATA: referrer utm_source=first")));
        splash.pause();
        // Pausing the splash removes its receiver from BroadcastHub.
        assertFalse(BroadcastHub.getInstance(HomeHost.app()).receivers.containsKey(splash.get().referrerReceiver));
    }

    @Test
    public void exitScreenShowsNoAdAndAnswersYesAndNo() {
        ExitScreen exit = Robolectric.buildActivity(ExitScreen.class).setup().get();
        HomeHost.idle();
        // The ad placeholder stays empty.
        assertEquals(0, ((FrameLayout) exit.findViewById(R.id.fl_adplaceholder)).getChildCount());
        exit.noView.performClick();
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertEquals(StartScreen.class.getName(), home.getComponent().getClassName());
        assertTrue(exit.isFinishing());
        ExitScreen again = Robolectric.buildActivity(ExitScreen.class).setup().get();
        again.onBackPressed();
        assertEquals(StartScreen.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        ExitScreen third = Robolectric.buildActivity(ExitScreen.class).setup().get();
        third.yesView.performClick();
        assertTrue(third.isFinishing());
        // Yes closes the screen without starting anything; no and back both go to StartScreen.
        assertEquals(null, shadowOf(third).getNextStartedActivity());
    }
}
