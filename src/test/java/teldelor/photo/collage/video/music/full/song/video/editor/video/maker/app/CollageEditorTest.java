/*
 * Drives the collage editor under Robolectric. Each test opens SecondActivity on a grid through
 * the EditorHost helpers, fills slots by answering its picker intents or running the import task,
 * then checks slot paths, slot views, toasts and dialogs. Media files are made with ffmpeg and
 * read back through MediaHost, so setUp must install it before any activity opens. Waits on
 * background work go through until and idle rather than fixed sleeps.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.EditorHost.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.allevex.ui.VideoImportTask;
import app.allevex.ui.ZoomImageView;
import app.allevex.ui.ZoomRotateView;

import java.io.File;

import media.MediaHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the editor's slots take a video or a cropped photo, moved and zoomed by touch (job 1: GridSlotLayoutTest). In the launcher's host. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorTest {
    @Before
    public void setUp() {
        // Registers the media-store provider and the storage root for this test, so the scans and
        // picker links below resolve to files.
        MediaHost.install();
    }

    @Test
    public void everySlotOfEveryGridSelectsItselfAndOffersVideoOrPhoto() {
        for (int grid = 1; grid <= 45; grid++) {
            SecondActivity a = open(grid);
            // Expected slot count by grid number: grid 1 has one slot, 2 to 3 have two, 4 to 15
            // three, 16 to 38 four and 39 to 45 five. Grid 20, for example, expects four.
            int slots = grid == 1 ? 1 : grid <= 3 ? 2 : grid <= 15 ? 3 : grid <= 38 ? 4 : 5;
            assertEquals(slots, a.slotCount);
            for (int n = 1; n <= slots; n++) {
                slot(a, n).performClick();
                assertEquals("grid " + grid + " slot " + n, n, a.selectedSlot);
                // A slot click both records the slot and opens the chooser popup; dismissing the
                // popup lets the next slot's click open it afresh.
                assertTrue(a.menuPopup.popupWindow.isShowing());
                a.menuPopup.popupWindow.dismiss();
            }
        }
        SecondActivity a = open(1);
        // Row 0 is the video choice and row 1 the photo choice, which is why pick's third argument
        // is 0 for a video and 1 for a photo below.
        assertEquals("Select Video", ((TextView) a.menuPopup.itemContainer.getChildAt(0).findViewById(R.id.tv_title)).getText());
        assertEquals("Select Photo", ((TextView) a.menuPopup.itemContainer.getChildAt(1).findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void selectVideoCopiesTheClipToTempAndShowsItsFrameToMoveAndZoom() throws Exception {
        SecondActivity a = open(2);
        Intent sent = pick(a, 1, 0);
        assertEquals(Intent.ACTION_PICK, sent.getAction());
        assertEquals("video/*", sent.getType());
        // Answering the video pick with a PNG must be refused by the format check, leaving slot 1
        // without a path.
        shadowOf(a).receiveResult(sent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("still.png", "red"))));
        assertEquals("Supports only mp4,3gp,mkv and avi formats..", ShadowToast.getTextOfLatestToast());
        assertNull(a.slot1Path);

        File clip = clip("my clip.mp4");
        fillVideo(a, 1, Uri.fromFile(clip));
        // The temp copy drops the space from the name, and equal lengths show the bytes were
        // copied whole.
        File copy = new File(MyApplication.moviesFolder, "temp/myclip.mp4");
        assertEquals(copy.getPath(), a.slot1Path);
        assertEquals(clip.length(), copy.length());
        // An empty rotation filter means the upright wide clip needs no turning for the export.
        assertEquals("", a.selectedPaths[0]);
        ZoomImageView view = (ZoomImageView) slot(a, 1).getChildAt(0);
        assertEquals(96, view.image.getWidth());
        assertEquals(64, view.image.getHeight());
        // A media-store link resolves to the file through the store's data column; an upright tall clip is not turned.
        File tall = MediaFixture.ffmpeg(dcim("tall.mp4"), "-f", "lavfi", "-i", "testsrc=size=64x96:rate=10", "-t", "1", "-pix_fmt", "yuv420p");
        Uri[] stored = new Uri[1];
        // MediaHost's scanner shadow calls back before returning, so stored[0] already holds the
        // content link on the next line.
        MediaScannerConnection.scanFile(a, new String[]{tall.getPath()}, null, (path, uri) -> stored[0] = uri);
        fillVideo(a, 2, stored[0]);
        assertEquals(new File(MyApplication.moviesFolder, "temp/tall.mp4").getPath(), a.slot2Path);
        assertEquals(96, ((ZoomImageView) slot(a, 2).getChildAt(0)).image.getHeight());
        assertEquals("", a.selectedPaths[1]);
        // A tall clip stored upside down (tagged 180) is turned half round for the export.
        File turned = MediaFixture.ffmpeg(dcim("turned.mp4"), "-i", tall.getPath(), "-c", "copy", "-metadata:s:v", "rotate=180");
        // MediaHost turns ffprobe's counterclockwise angle into a clockwise one with (720 - angle)
        // % 360. For this tag, 180 and -180 both give 180, which the editor meets with two
        // quarter-turn transposes.
        shadowOf(a).receiveResult(pick(a, 2, 0), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(turned)));
        // The wait ends once slot 2 holds a second child, the view added by this re-import.
        until(() -> slot(a, 2).getChildCount() == 2);
        assertEquals("transpose=2,transpose=2,", a.selectedPaths[1]);
        // Lets pending layout run so the view has a size before it is dragged and pinched.
        idle();
        drag(view, -40, -40);
        assertTrue(view.getPosX() < 0 || view.getPosY() < 0);
        float scale = view.getScaleFactor();
        spread(view);
        assertTrue(view.getScaleFactor() > scale);
    }

    @Test
    public void anImportThatCannotCopyTheClipOrReadAFrameClosesItsDialogAndLeavesTheSlotEmpty() throws Exception {
        SecondActivity a = open(1);
        slot(a, 1).performClick();
        a.menuPopup.popupWindow.dismiss();
        // A clip gone before the copy, and one with sound but no picture.
        for (File clip : new File[]{dcim("gone.mp4"), MediaFixture.audio(dcim("sound.mp4"), 1)}) {
            // Resetting toasts makes each loop wait for this import's own failure message rather
            // than the previous one.
            ShadowToast.reset();
            VideoImportTask task = new VideoImportTask(a, clip.getPath(), a);
            task.execute();
            until(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Could not import the video, please try again", ShadowToast.getTextOfLatestToast());
            // On failure the task must dismiss its progress dialog and add nothing to the slot.
            assertFalse(task.progressDialog.isShowing());
            assertEquals(0, slot(a, 1).getChildCount());
        }
    }

    @Test
    public void selectPhotoBringsItToTheChooserFolderCropsItToTheSlotAndShowsItToMoveZoomAndRotate() throws Exception {
        SecondActivity a = open(2);
        Intent sent = pick(a, 2, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, sent.getAction());
        // The gallery answers with a media-store link; the chooser reads the file from the store's data column.
        File photo = MediaFixture.ffmpeg(dcim("photo.jpg"), "-f", "lavfi", "-i", "color=c=blue:s=400x300", "-frames:v", "1");
        Uri[] stored = new Uri[1];
        MediaScannerConnection.scanFile(a, new String[]{photo.getPath()}, null, (path, uri) -> stored[0] = uri);
        shadowOf(a).receiveResult(sent, Activity.RESULT_OK, new Intent().setData(stored[0]));
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageCropper.class.getName(), crop.getComponent().getClassName());
        File chosen = new File(crop.getStringExtra("imagePath"));
        // The chooser copies the picked file into the bichooser folder under the pictures folder
        // before cropping.
        assertEquals(new File(MyApplication.picturesFolder, "bichooser"), chosen.getParentFile());
        assertTrue(chosen.exists());
        // The slot's pixel size is passed as the crop aspect, so the cropped image matches the
        // slot's shape.
        assertEquals(slot(a, 2).getWidth(), crop.getIntExtra("aspectX", 0));
        assertEquals(slot(a, 2).getHeight(), crop.getIntExtra("aspectY", 0));

        ImageCropper cropper = Robolectric.buildActivity(ImageCropper.class, crop).setup().get();
        idle();
        cropper.findViewById(R.id.cropRotate).performClick();
        cropper.findViewById(R.id.cropDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        BitmapFactory.Options cropped = new BitmapFactory.Options();
        cropped.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getStringExtra("imagePath"), cropped);
        // Width over height of the saved crop must match the slot's within 0.05, whatever the
        // rotate button did to the source.
        assertEquals((float) slot(a, 2).getWidth() / slot(a, 2).getHeight(), (float) cropped.outWidth / cropped.outHeight, 0.05);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, result);
        assertEquals(result.getStringExtra("imagePath"), a.slot2Path);
        ZoomRotateView view = (ZoomRotateView) slot(a, 2).getChildAt(0);
        idle();
        float x = view.offset.x;
        drag(view, 30, 20);
        // A 30-pixel drag moves the offset by 30 within half a pixel. The two-finger spread then
        // both zooms and turns the view.
        assertEquals(x + 30, view.offset.x, 0.5);
        spread(view);
        assertTrue(view.scale > 1);
        assertNotEquals(0, view.rotation, 0.01);

        ImageCropper back = Robolectric.buildActivity(ImageCropper.class, crop).setup().get();
        // Back from the cropper still returns a path to an existing file, only with
        // RESULT_CANCELED.
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        assertTrue(new File(shadowOf(back).getResultIntent().getStringExtra("imagePath")).exists());
    }

    @Test
    public void backClosesAnOpenBarFirstThenReturnsToTheGridChooser() throws Exception {
        SecondActivity a = open(1);
        fillImage(a, 1, image("back.png", "green"));
        a.findViewById(R.id.border_btn).performClick();
        assertEquals(View.VISIBLE, a.borderLayout.getVisibility());
        // Each open bar takes one back press to close. Only with both bars closed does back finish
        // the editor and start MainActivity.
        a.onBackPressed();
        assertEquals(View.GONE, a.borderLayout.getVisibility());
        a.findViewById(R.id.color_btn).performClick();
        assertEquals(View.VISIBLE, a.colorLayout.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, a.colorLayout.getVisibility());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
