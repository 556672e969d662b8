/*
 * Checks the My Videos grid (GridVideoActivity) and Player against real 2-second videos made in
 * the movies folder. The grid is expected to list each file as a 160-pixel thumbnail and to list
 * again when the screen comes back. A tapped cell opens Player, which plays, shares through the
 * media store and deletes after asking. Both screens go home on back.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.video.creation.share.GridVideoActivity;
import com.video.creation.share.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import media.MediaHost;

/** Issue 8: My Videos lists the made videos; Player plays, shares and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class MyVideosTest {
    File first;

    @Before
    public void setUp() throws Exception {
        MediaHost.install();
        MediaFixture.clean(MyApplication.moviesFolder);
        // Two videos, 1.mp4 and 2.mp4; first is the one the share and delete tests use.
        first = MediaFixture.video(new File(MyApplication.moviesFolder, "1.mp4"));
        MediaFixture.video(new File(MyApplication.moviesFolder, "2.mp4"));
    }

    GridView grid(Activity activity) {
        return activity.findViewById(R.id.CreatonGridView);
    }

    Player player(String path) {
        return Robolectric.buildActivity(Player.class, new Intent().putExtra("videoPath", path)).setup().get();
    }

    @Test
    public void listsTheVideosAsThumbnailsAndAgainOnReturn() throws Exception {
        ActivityController<GridVideoActivity> controller = Robolectric.buildActivity(GridVideoActivity.class).setup();
        GridView grid = grid(controller.get());
        // One cell per video; getView with no recycled cell makes a new ImageView.
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            assertEquals(160, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
        }

        // A third video whose thumbnail cannot be made: its cell shows no picture, even in a
        // recycled cell that showed another video.
        Files.write(new File(MyApplication.moviesFolder, "3.mp4").toPath(), new byte[64]);
        // Walks the screen through pause and back to resume, as on returning to it; the grid is
        // fetched again because the list is rebuilt.
        controller.pause().stop().restart().start().resume();
        grid = grid(controller.get());
        assertEquals(3, grid.getAdapter().getCount());
        ImageView shown = null;
        int broken = -1;
        // Finds the cell with no picture and one cell that does show a thumbnail.
        for (int i = 0; i < 3; i++) {
            ImageView cell = (ImageView) grid.getAdapter().getView(i, null, grid);
            if (cell.getDrawable() == null) {
                broken = i;
            } else {
                shown = cell;
            }
        }
        // Passing the shown cell as the recycled view proves the old thumbnail is cleared rather
        // than kept.
        assertNull(((ImageView) grid.getAdapter().getView(broken, shown, grid)).getDrawable());
    }

    @Test
    public void withNoVideosTheGridIsEmpty() {
        // Empties the folder setUp filled, so no videos exist when the screen opens.
        MediaFixture.clean(MyApplication.moviesFolder);
        GridVideoActivity activity = Robolectric.buildActivity(GridVideoActivity.class).setup().get();
        assertEquals(0, grid(activity).getAdapter().getCount());
    }

    @Test
    public void aTappedVideoOpensInPlayerWhichPlaysIt() {
        GridVideoActivity activity = Robolectric.buildActivity(GridVideoActivity.class).setup().get();
        GridView grid = grid(activity);
        // Taps position 1; the test then checks only that the path is in the movies folder, not
        // which file it is.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), intent.getComponent().getClassName());
        String path = intent.getStringExtra("videoPath");
        assertTrue(new File(path).getParentFile().equals(MyApplication.moviesFolder));

        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        player.findViewById(R.id.play).performClick();
        assertEquals(path, shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
        assertEquals(View.INVISIBLE, player.playButton.getVisibility());
        // Tapping the video itself after a pause resumes playing.
        player.videoView.pause();
        player.videoView.performClick();
        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void shareScansTheVideoAndSendsIt() {
        Player player = player(first.getPath());
        player.findViewById(R.id.nextbtn).performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose stream is a media store video URI, so the file
        // was scanned in first.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);
        assertTrue(stream.toString().startsWith("content://media/external/video/media/"));
    }

    @Test
    public void deleteAsksFirstThenDeletesClosesAndIsNoLongerListed() {
        Player player = player(first.getPath());
        // On Player the audiobtn view is the delete button. The negative answer keeps the file,
        // and the player stays open.
        player.findViewById(R.id.audiobtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the dialog's button posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.exists());
        assertFalse(player.isFinishing());

        player.findViewById(R.id.audiobtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.exists());
        assertTrue(player.isFinishing());
        // A fresh grid lists only 2.mp4 after the delete.
        GridVideoActivity grid = Robolectric.buildActivity(GridVideoActivity.class).setup().get();
        assertEquals(1, grid(grid).getAdapter().getCount());
    }

    @Test
    public void backGoesHomeAndTheSideMenuWorksOnBoth() {
        Activity[] screens = {Robolectric.buildActivity(GridVideoActivity.class).setup().get(), player(first.getPath())};
        for (Activity screen : screens) {
            screen.findViewById(R.id.Img_menu).performClick();
            screen.findViewById(R.id.lin_rateapp).performClick();
            assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
            // Back starts StartScreen and finishes the screen, on the grid and on Player alike.
            screen.onBackPressed();
            assertEquals(StartScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
