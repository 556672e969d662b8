/*
 * Drives the app from its launcher through the permission screen, home screen, side menu, privacy
 * page and grid chooser, by clicks, raw touches and permission callbacks. Each test checks the
 * intents each screen sends through the shadow's started-activity queue, and checks the dialogs
 * and toasts it shows. Permission results are passed in as int arrays, where -1 means denied and 0
 * means granted.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.video.creation.share.GridVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** Issue 3: permission screen, home screen, side menu, privacy page and grid chooser, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void permissionScreenAsksAndOpensSettingsWhenRefused() {
        // With the permissions denied, the splash hands over to the permission screen, not the
        // home screen.
        ActPermission screen = HomeHost.next(HomeHost.splash(false), ActPermission.class);
        screen.findViewById(R.id.txtStart).performClick();
        assertEquals(HomeHost.MEDIA.length, shadowOf(screen).getLastRequestedPermission().requestedPermissions.length);
        // Removes whatever the Start tap queued, so the next read sees only the settings intent.
        shadowOf(screen).getNextStartedActivity();
        screen.onRequestPermissionsResult(1, HomeHost.MEDIA, new int[]{-1, -1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.permitionbtnletsdo).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent's data is a package: URI, whose scheme-specific part is the package
        // name.
        assertEquals(screen.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("tap Start"));
        // A second refusal, this time answered with Later, must close the dialog and start
        // nothing.
        screen.onRequestPermissionsResult(1, HomeHost.MEDIA, new int[]{-1, -1, -1});
        ShadowDialog.getLatestDialog().findViewById(R.id.permitionbtnLater).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The grant is made in the shadow application as well, so a check of the real permission
        // state agrees with the callback's results.
        shadowOf(HomeHost.app()).grantPermissions(HomeHost.MEDIA);
        screen.onRequestPermissionsResult(1, HomeHost.MEDIA, new int[]{0, 0, 0});
        HomeHost.next(screen, StartScreen.class);
        // Back shows a confirm dialog, and only its positive button finishes the screen.
        screen.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeScreenMakesFoldersAndOpensEachPage() throws Exception {
        StartScreen home = HomeHost.home();
        assertTrue(MyApplication.moviesFolder.isDirectory() && MyApplication.picturesFolder.isDirectory() && MyApplication.musicFolder.isDirectory());
        // The side-menu entries are found by label under the parent of the menu icon.
        View root = (View) home.findViewById(R.id.Img_menu).getParent();
        HomeHost.byText(root, "Rate Us").performClick();
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        HomeHost.byText(root, "Share").performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
        HomeHost.byText(root, "My Videos").performClick();
        assertEquals(GridVideoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        HomeHost.byText(root, "Privacy Policy").performClick();
        assertEquals(PrivacyPocilyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // A leftover file in movies/temp; opening the collage chooser must delete the whole
        // folder.
        File temp = new File(MyApplication.moviesFolder, "temp");
        temp.mkdirs();
        assertTrue(new File(temp, "old.mp3").createNewFile());
        HomeHost.byText(root, "Collage").performClick();
        HomeHost.next(home, MainActivity.class);
        assertFalse(temp.exists());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void sideMenuOpensDragsAndRunsItsEntries() {
        StartScreen home = HomeHost.home();
        home.findViewById(R.id.Img_menu).performClick();
        HomeHost.idle();
        View content = home.adManager.scrollView;
        // The open menu shows as a negative horizontal scroll of exactly leftMaxScroll.
        assertEquals(-home.adManager.leftMaxScroll, content.getScrollX());
        assertTrue(home.adManager.leftMaxScroll > 0);
        long t = SystemClock.uptimeMillis();
        home.adManager.overlay.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
        home.adManager.overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 100, 0));
        // A 100 px drag to the left on the overlay moves the content by 100 px, so the scroll goes
        // from -leftMaxScroll to 100 - leftMaxScroll.
        assertEquals(100 - home.adManager.leftMaxScroll, content.getScrollX());
        home.adManager.overlay.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 100, 0));
        HomeHost.idle();
        // After release and idling, the menu has settled fully closed.
        assertEquals(0, content.getScrollX());
        home.findViewById(R.id.lin_pp).performClick();
        // Before online(true) the network is not validated, so the privacy entry only shows a
        // toast.
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        HomeHost.online(true);
        home.findViewById(R.id.txt_pp).performClick();
        assertEquals(PrivacyPocilyActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        HomeHost.idle();
        // Each app dialog shows its Install button whole inside its fixed-height main, and a tap on it opens the store.
        String[] packages = {"shape.collage.maker.photo.frame.editor.pics.art.pic.mixer.app",
                "collage.text.photo.collage.maker.editing.photocollage.text.photo.editor", "photo.cube.live.wallpaper.collage.frame",
                "audio.video.mixer.video.editor", "poster.maker.with.photo.poster.pip.collage.editor.magazine.mixer",
                "happy.birthday.collage.birthday.photo.editor.collages.maker.pro"};
        // tiles, names and packages share one index: the entry at i belongs to the app at i.
        int[] tiles = {R.id.img_1, R.id.img_2, R.id.img_3, R.id.img_4, R.id.img_5, R.id.img_6};
        int[] names = {R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4, R.id.txt_5, R.id.txt_6};
        for (int i = 0; i < 6; i++) {
            home.findViewById(tiles[i]).performClick();
            HomeHost.idle();
            if (i == 0) {
                assertEquals(0, content.getScrollX());
            }
            Dialog promo = ShadowDialog.getLatestDialog();
            assertEquals(((TextView) home.findViewById(names[i])).getText(), ((TextView) promo.findViewById(R.id.txt_appname)).getText());
            View main = promo.findViewById(R.id.main), install = promo.findViewById(R.id.btninstall);
            int[] at = new int[2], button = new int[2];
            main.getLocationInWindow(at);
            install.getLocationInWindow(button);
            int shown = install.getHeight();
            // An unspecified measure gives the button's natural height; if it matches the laid-out
            // height, the button is not squeezed.
            install.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(shown == install.getMeasuredHeight() && button[1] >= at[1] && button[1] + shown <= at[1] + main.getHeight());
            // The tap goes to the button's centre through the dialog's decor view, so it reaches
            // whatever view really lies on top there.
            float x = button[0] + install.getWidth() / 2f, y = button[1] + install.getHeight() / 2f;
            t = SystemClock.uptimeMillis();
            promo.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            promo.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            HomeHost.idle();
            assertFalse(promo.isShowing());
            assertEquals("market://details?id=" + packages[i], shadowOf(home).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void privacyPageShowsThePolicyAndGoesBackHome() throws Exception {
        HomeHost.online(true);
        StartScreen home = HomeHost.home();
        // Calls the click handler directly; the null view is not read on this path.
        home.onPrivacyPolicy(null);
        PrivacyPocilyActivity page = HomeHost.next(home, PrivacyPocilyActivity.class);
        assertEquals("file:///android_asset/privacymaker.html", shadowOf(page.webView).getLastLoadedUrl());
        // The page is packaged: the asset that the link names opens.
        try (InputStream asset = page.getAssets().open("privacymaker.html")) {
            assertTrue(new String(asset.readAllBytes()).contains("</html>"));
        }
        // Back opens the home screen again and finishes the page.
        page.onBackPressed();
        HomeHost.next(page, StartScreen.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void gridChooserTurnsPagesAndOpensTheEditorOncePerSecond() {
        StartScreen home = HomeHost.home();
        home.Collage(null);
        MainActivity chooser = HomeHost.next(home, MainActivity.class);
        ViewFlipper flipper = chooser.findViewById(R.id.flipper);
        assertEquals(5, flipper.getChildCount());
        // Moving from x 600 to 100 flips to the next page and marks the second indicator green;
        // the reverse goes back and marks the first.
        fling(chooser, 600, 100);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(chooser.greenBitmap, ((BitmapDrawable) ((ImageView) chooser.findViewById(R.id.secondimage)).getDrawable()).getBitmap());
        fling(chooser, 100, 600);
        assertEquals(0, flipper.getDisplayedChild());
        assertEquals(chooser.greenBitmap, ((BitmapDrawable) ((ImageView) chooser.findViewById(R.id.firstimage)).getDrawable()).getBitmap());
        chooser.findViewById(R.id.Img_menu).performClick();
        HomeHost.idle();
        // The chooser's side menu opens like the home one, with a negative scroll.
        assertTrue(chooser.adLoader.scrollView.getScrollX() < 0);
        chooser.findViewById(R.id.Image7).performClick();
        assertEquals(7, shadowOf(chooser).getNextStartedActivity().getIntExtra("gridNum", 0));
        chooser.findViewById(R.id.Image8).performClick();
        // A second grid tap right after the first is ignored; once the looper has advanced, the
        // same tap opens grid 8.
        assertNull(shadowOf(chooser).getNextStartedActivity());
        HomeHost.idle();
        chooser.findViewById(R.id.Image8).performClick();
        assertEquals(8, shadowOf(chooser).getNextStartedActivity().getIntExtra("gridNum", 0));
    }

    /**
     * Three events 10 ms apart along y 300: down, a midpoint move and up, followed by an idle so
     * the page animation finishes.
     */
    private static void fling(MainActivity chooser, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        chooser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        chooser.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        chooser.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
        HomeHost.idle();
    }
}
