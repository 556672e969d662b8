/*
 * Runs the editor's export end to end with the real ffmpeg and ffprobe binaries and checks the
 * files it writes. The first test fills every slot of each of the 45 grids, alternating a clip and
 * a photo, exports, and then probes the result's size, duration and the brightness of one decoded
 * frame. The second test gives the export a photo path that does not exist and checks that it
 * stops without opening the next screen. Process output is read as ISO-8859-1, so each byte
 * becomes one char and converts back to the same byte.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import app.allevex.ui.ExportTask;
import app.allevex.ui.ZoomImageView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 4: the export commands run through FileScanner and Debian's ffmpeg. The merge and trim
 * commands take the same way in MusicTest (trim and Done).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w120dp-h240dp-mdpi") // a 120 px screen keeps the 45 exports small
public class FfmpegJobsTest {
    /**
     * A fresh folder for each test, deleted after it, so exports from one run never meet those of
     * another.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void everyGridExportsASquareFifteenSecondVideoWhoseTilesFillTheFrameWithTheZoomedPart() throws Exception {
        // White clips and white borders: any darker pixel is canvas that no tile covers, or the
        // clip's black right edge, which the zoomed slots leave out. The folder's name has spaces.
        File media = dir.newFolder("my clips, 2026");
        // A 1 s, 64 x 64 white clip at 5 frames per second, with a black band over columns 52 to
        // 63; a 40-wide window panned by 4 ends at column 44 and never reaches it.
        String video = MediaFixture.ffmpeg(new File(media, "v.mp4"), "-f", "lavfi", "-i", "color=c=white:s=64x64:r=5:d=1,drawbox=x=52:w=12:h=64:c=black:t=fill", "-pix_fmt", "yuv420p").getPath();
        String photo = MediaFixture.ffmpeg(new File(media, "p.png"), "-f", "lavfi", "-i", "color=c=white:s=64x64", "-frames:v", "1").getPath();
        for (int grid = 1; grid <= 45; grid++) {
            SecondActivity activity = editor(grid);
            LinearLayout[] slots = {SecondActivity.getSlot1Layout(activity), SecondActivity.getSlot2Layout(activity),
                    SecondActivity.getSlot3Layout(activity), SecondActivity.getSlot4Layout(activity), SecondActivity.getSlot5Layout(activity)};
            String[] paths = new String[5];
            // Stops at the first null slot, so only the grid's own slots are filled. Slots 1, 3
            // and 5 get the clip and slots 2 and 4 get the photo.
            for (int i = 0; i < 5 && slots[i] != null; i++) {
                paths[i] = i % 2 == 0 ? video : photo;
                if (i % 2 == 0) {
                    ZoomImageView zoom = new ZoomImageView(activity);
                    slots[i].addView(zoom, new LinearLayout.LayoutParams(-1, -1));
                    // Idling runs the pending layout pass, which sets viewWidth and viewHeight
                    // before they are read.
                    shadowOf(Looper.getMainLooper()).idle();
                    // Zoomed so the view shows at most 40 x 40 of the clip, panned by (4, 6).
                    zoom.scaleFactor = Math.max(zoom.viewWidth, zoom.viewHeight) / 40f;
                    zoom.posX = -4;
                    zoom.posY = -6;
                }
            }
            File out = new File(media, "grid " + grid + ".mp4");
            activity.videoOutputPath = out.getPath();
            // The five paths go in slot order, and the nulls stand for the slots the grid lacks.
            new ExportTask(activity, paths[0], paths[1], paths[2], paths[3], paths[4], "#FFFFFF").execute();
            Intent[] addMusic = new Intent[1];
            // The one-element array lets the lambda hand back the intent, since a lambda cannot
            // assign a local variable.
            MediaFixture.waitUntil(() -> (addMusic[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(out.getPath(), addMusic[0].getStringExtra("filepath"));
            // 120 px is the screen width under w120dp at mdpi, so the export is a square the width
            // of the screen.
            assertEquals("grid " + grid, "120,120", probe(out.getPath(), "stream=width,height"));
            // The clip lasts only 1 s, yet the file must last 15 s, within 0.1 s.
            assertEquals("grid " + grid, 15.0, Double.parseDouble(probe(out.getPath(), "format=duration")), 0.1);
            // Decodes one gray frame at 2 s to stdout, giving 120 x 120 = 14400 bytes with one
            // luma byte per pixel.
            byte[] frame = run("ffmpeg", "-v", "error", "-ss", "2", "-i", out.getPath(), "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "gray", "-").getBytes("ISO-8859-1");
            for (byte luma : frame) {
                assertTrue("grid " + grid + " leaves part of the frame bare or shows the clip unzoomed", (luma & 0xff) > 200);
            }
        }
    }

    @Test
    public void aCommandFfmpegRefusesEndsTheExportWithoutOpeningAddAudio() throws Exception {
        SecondActivity activity = editor(1);
        activity.videoOutputPath = new File(dir.getRoot(), "never.mp4").getPath();
        // Clears earlier toasts, so that the wait below ends only on a toast from this export.
        ShadowToast.reset();
        // The photo slot's file is missing, so ffmpeg exits with an error.
        new ExportTask(activity, dir.getRoot() + "/missing.png", null, null, null, null, "#FFFFFF").execute();
        MediaFixture.waitUntil(() -> ShadowToast.getLatestToast() != null);
        // A failed command must leave the output path null, start no activity and close the
        // progress dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(SecondActivity.getVideoOutputPath(activity));
        assertFalse(activity.createVideoDialog.isShowing());
    }

    private static SecondActivity editor(int grid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class).putExtra("gridNum", grid);
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    /**
     * csv=p=0 prints the bare values, so "stream=width,height" comes back as "120,120".
     */
    private static String probe(String path, String entries) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path).trim();
    }

    private static String run(String... command) throws Exception {
        // stderr is discarded, so only stdout is captured. Closing stdin gives ffmpeg an end of
        // input at once, and stdout is read fully before waitFor so a full pipe cannot stall the
        // process.
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), "ISO-8859-1");
        assertEquals(String.join(" ", command), 0, process.waitFor());
        return out;
    }
}
