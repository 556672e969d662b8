/*
 * Drives AddAudio and TrimAudio under Robolectric on real ffmpeg-made files: playing the collage
 * video, picking a song through the documents picker, trimming it, and merging music into a new
 * video that opens in Player. Each test starts from empty movies and music folders, a fresh
 * 2-second collage video and an 18-second song in Download. pick plays the picker round trip and
 * hands back whatever AddAudio starts next. The trim tests then build TrimAudio from that intent.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.view.MotionEvent;
import android.view.View;

import com.video.creation.share.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.allevex.ui.RangeSeekBar;
import media.MediaHost;

/** Issue 7: add music to the made video, trim it, merge it and play the result. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * The collage video that AddAudio opens, remade for each test.
     */
    File video;
    /**
     * An 18-second tone in Download, outside the app's folders, so picking it forces a copy.
     */
    File song;

    @Before
    public void setUp() throws Exception {
        MediaHost.install();
        // Both folders are emptied first so that copies, trims and merges from earlier tests can't
        // satisfy a later test's checks.
        MediaFixture.clean(MyApplication.moviesFolder);
        MediaFixture.clean(MyApplication.musicFolder);
        video = MediaFixture.video(new File(MyApplication.moviesFolder, "my collage.mp4"));
        song = MediaFixture.audio(new File(Environment.getExternalStorageDirectory(), "Download/my song.mp3"), 18);
    }

    AddAudio addAudio() {
        // The "filepath" extra is the video AddAudio works on; setup runs it through create, start
        // and resume.
        return Robolectric.buildActivity(AddAudio.class, new Intent().putExtra("filepath", video.getPath())).setup().get();
    }

    // Picks a file the way the documents picker hands it back.
    Intent pick(AddAudio activity, String documentId) {
        // The document id names a path on primary storage; "primary:Download/my song.mp3" is where
        // setUp wrote the song.
        return pick(activity, DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", documentId));
    }

    Intent pick(AddAudio activity, Uri link) {
        activity.findViewById(R.id.audiobtn).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertEquals("audio/*", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(link));
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    @Test
    public void opensOnTheVideoWithItsThumbnailAndPlaysIt() {
        AddAudio activity = addAudio();
        // 160 is the width of the 160x160 test pattern, so the background is a frame of the video
        // itself.
        assertEquals(160, ((BitmapDrawable) activity.videoView.getBackground()).getBitmap().getWidth());
        activity.findViewById(R.id.play).performClick();
        assertEquals(video.getPath(), shadowOf(activity.videoView).getVideoPath());
        assertTrue(activity.videoView.isPlaying());
        assertEquals(View.INVISIBLE, activity.playButton.getVisibility());
    }

    @Test
    public void pickedMusicIsCopiedWithoutSpacesAndOpensTheTrimmer() {
        Intent trim = pick(addAudio(), "primary:Download/my song.mp3");
        // The copy drops the space from "my song.mp3"; its equal length shows a whole byte copy.
        File copy = new File(MyApplication.musicFolder, "mysong.mp3");
        assertEquals(TrimAudio.class.getName(), trim.getComponent().getClassName());
        assertEquals(copy.getPath(), trim.getStringExtra("audioPath"));
        assertEquals(song.length(), copy.length());
    }

    @Test
    public void aPickedFileThatIsNotMusicOrThatTheStoreCannotFindIsRefused() {
        // An mp4 is refused for its type. A media store id that the store can't find is refused
        // with a different message.
        assertNull(pick(addAudio(), "primary:Movies/TeldeLor/my collage.mp4"));
        assertEquals("Audio format not supported,supports only MP3,M4A,AAC,WAV files", ShadowToast.getTextOfLatestToast());
        assertNull(pick(addAudio(), Uri.parse("content://media/external/audio/media/999")));
        assertEquals("unsupported media file", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sends down, move and up at the view's vertical middle, 50 ms apart, as one horizontal drag.
     */
    void drag(View view, float from, float to) {
        long now = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, to, y, 0));
    }

    @Test
    public void trimCutsFifteenSecondsFromTheChosenStartAndReturnsIt() throws Exception {
        Intent intent = pick(addAudio(), "primary:Download/my song.mp3");
        TrimAudio trim = Robolectric.buildActivity(TrimAudio.class, intent).setup().get();
        assertTrue(trim.mediaPlayer.isPlaying());
        assertEquals("0:00", trim.startTimeInput.getText().toString());
        assertEquals("0:18", trim.endTimeInput.getText().toString());
        RangeSeekBar bar = trim.rangeBar;
        // valueToX depends on the laid-out width, so the test pumps the looper until the bar has
        // one.
        MediaFixture.waitUntil(() -> bar.getWidth() > 0);
        // Moves the start thumb from 0 to 5000 ms, which shows as "0:05". Moving it pauses
        // playback and brings back the play button.
        drag(bar, bar.valueToX(0), bar.valueToX(5000));
        assertEquals("0:05", trim.startTimeInput.getText().toString());
        assertFalse(trim.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, trim.playButton.getVisibility());

        trim.trimButton.performClick();
        // The cut runs in the background, so the test waits for the screen to finish.
        MediaFixture.waitUntil(trim::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(trim).getResultCode());
        String trimmed = shadowOf(trim).getResultIntent().getStringExtra("audioPath");
        assertTrue(trimmed.startsWith(trim.tempDirPath));
        // Fifteen seconds from 0:05 would run past the 18-second song, so only 18 − 5 = 13 seconds
        // remain.
        assertEquals(13, Math.round(MediaHost.durationMs(trimmed) / 1000f));
    }

    @Test
    public void cancelReturnsTheUntrimmedCopy() {
        Intent intent = pick(addAudio(), "primary:Download/my song.mp3");
        TrimAudio trim = Robolectric.buildActivity(TrimAudio.class, intent).setup().get();
        trim.cancelButton.performClick();
        assertTrue(trim.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(trim).getResultCode());
        // Even when cancelled, the result carries the path of the untrimmed copy AddAudio sent in.
        assertEquals(intent.getStringExtra("audioPath"), shadowOf(trim).getResultIntent().getStringExtra("audioPath"));
    }

    @Test
    public void aFileThePlayerCannotOpenClosesTheTrimmer() throws Exception {
        File notes = new File(MyApplication.musicFolder, "notes.mp3");
        notes.getParentFile().mkdirs();
        // Text under an .mp3 name, which the player can't open.
        Files.write(notes.toPath(), "not music".getBytes());
        // A screen that finishes in onCreate goes straight to onDestroy.
        ActivityController<TrimAudio> trim = Robolectric.buildActivity(TrimAudio.class, new Intent().putExtra("audioPath", notes.getPath())).create();
        assertEquals("Invalid audio file.", ShadowToast.getTextOfLatestToast());
        assertTrue(trim.get().isFinishing());
        // Only create ran, so destroy is all that is left to tear the screen down.
        trim.destroy();
    }

    @Test
    public void doneMergesTheMusicIntoTheVideoAndOpensPlayer() throws Exception {
        // A 15-second track in the music folder's temp folder, shaped like a trim result.
        File trimmed = MediaFixture.audio(new File(MyApplication.musicFolder, "temp/1.mp3"), 15);
        AddAudio activity = addAudio();
        // Delivers the track straight to onActivityResult with request code 5, without going
        // through TrimAudio.
        shadowOf(activity).callOnActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("audioPath", trimmed.getPath()));
        activity.findViewById(R.id.nextbtn).performClick();
        MediaFixture.waitUntil(activity::isFinishing);
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        String merged = player.getStringExtra("videoPath");
        assertEquals(MyApplication.moviesFolder, new File(merged).getParentFile());
        // The merged file must hold both an audio and a video stream; probe gives a codec name for
        // each.
        assertNotNull(MediaHost.probe(merged, "a:0", "stream=codec_name"));
        assertNotNull(MediaHost.probe(merged, "v:0", "stream=codec_name"));
    }

    @Test
    public void doneWithoutMusicTappedTwiceOffersToSaveWithoutIt() {
        AddAudio activity = addAudio();
        View done = activity.findViewById(R.id.nextbtn);
        // The first tap without music shows no dialog; only the second one asks.
        done.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        done.performClick();
        // Answering no only shows the toast and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtNo).performClick();
        assertEquals("Please Ad audio firest!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        done.performClick();
        // Answering yes sends the original video, unchanged, to Player and closes AddAudio.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtyes).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getPath(), player.getStringExtra("videoPath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sideMenuAndAppDialogsWorkOnBothScreens() {
        AddAudio activity = addAudio();
        Intent intent = pick(activity, "primary:Download/my song.mp3");
        TrimAudio trim = Robolectric.buildActivity(TrimAudio.class, intent).setup().get();
        // Both screens share the side menu: rate opens the store page for the package, txt_3 opens
        // a dialog and lintop closes it.
        for (Activity screen : new Activity[]{activity, trim}) {
            screen.findViewById(R.id.Img_menu).performClick();
            screen.findViewById(R.id.lin_rateapp).performClick();
            assertEquals("market://details?id=" + screen.getPackageName(), shadowOf(screen).getNextStartedActivity().getDataString());
            screen.findViewById(R.id.txt_3).performClick();
            Dialog promo = ShadowDialog.getLatestDialog();
            assertTrue(promo.isShowing());
            promo.findViewById(R.id.lintop).performClick();
            assertFalse(promo.isShowing());
        }
    }
}
