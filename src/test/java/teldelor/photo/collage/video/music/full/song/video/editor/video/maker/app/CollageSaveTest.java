/*
 * Drives the editor's border, colour and save controls under Robolectric, with MediaHost installed
 * before each test so clips and exports can be read. Tests fill slots through the EditorHost
 * helpers and advance the main looper between button presses. For the save path, they wait for the
 * export to start AddAudio, then probe the written file with ffmpeg.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.EditorHost.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.allevex.ui.ColorChangeListener;

import java.io.File;
import java.time.Duration;

import media.MediaHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 6: border width, border colour and Save make the collage video and open Add music. */
@RunWith(RobolectricTestRunner.class)
public class CollageSaveTest {
    @Before
    public void setUp() {
        MediaHost.install();
    }

    static void second() {
        // Advances the main looper's clock by one second so any delayed posts due within it run
        // before the next button press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void borderWidthOpensOnlyWhenFilledAndSetsTheGaps() throws Exception {
        SecondActivity a = open(2);
        a.findViewById(R.id.border_btn).performClick();
        // With empty slots the border button only toasts and keeps its bar hidden.
        assertEquals("Please fill all the grids to adjust borders..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.borderLayout.getVisibility());
        fillImage(a, 1, image("b1.png", "red"));
        fillImage(a, 2, image("b2.png", "blue"));
        second();
        a.findViewById(R.id.border_btn).performClick();
        assertEquals(View.VISIBLE, a.borderLayout.getVisibility());
        ((SeekBar) a.findViewById(R.id.seekBar1)).setProgress(7);
        // Seek progress becomes scaleFactor and the gap on the outer side of each slot, so
        // progress 7 gives 7 on slot 1's left and slot 2's right.
        assertEquals(7, a.scaleFactor);
        assertEquals(7, ((LinearLayout.LayoutParams) a.slot1Layout.getLayoutParams()).leftMargin);
        assertEquals(7, ((LinearLayout.LayoutParams) a.slot2Layout.getLayoutParams()).rightMargin);
    }

    @Test
    public void aPickedColourBecomesTheBackgroundAndTheOtherButtonsStillAnswer() {
        SecondActivity a = open(2);
        a.findViewById(R.id.color_btn).performClick();
        assertEquals(View.VISIBLE, a.colorLayout.getVisibility());
        idle();
        View picker = a.findViewById(R.id.line_color_picker);
        // Aims at the middle of the fifth palette cell, assuming equal cells. With 10 colours on a
        // 1000-pixel bar, x is 450, inside the cell from 400 to 500, so COLORS[4] is picked.
        float x = picker.getWidth() * 4.5f / palette.ColorPalette.COLORS.length;
        touch(picker, MotionEvent.ACTION_DOWN, x, 5);
        touch(picker, MotionEvent.ACTION_UP, x, 5);
        int red = palette.ColorPalette.COLORS[4];
        assertEquals(red, a.backgroundColor);
        assertEquals(red, ((ColorDrawable) a.screenLayout.getBackground()).getColor());
        second();
        // Next must still respond after the picker was used; with no slots filled it refuses with
        // a toast.
        a.findViewById(R.id.Next_btn).performClick();
        assertEquals("Please fill all the grids..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAsksThenExportsTheCollageWithItsBorderAndOpensAddMusic() throws Exception {
        SecondActivity a = open(2);
        fillVideo(a, 1, Uri.fromFile(clip("save.mp4")));
        fillImage(a, 2, image("save.png", "blue"));
        // Sets red straight through the colour listener, so the export's border colour is known
        // for the pixel check below.
        new ColorChangeListener(a).onColorChanged(0xFFFF0000);
        a.findViewById(R.id.border_btn).performClick();
        ((SeekBar) a.findViewById(R.id.seekBar1)).setProgress(8);
        second();
        a.findViewById(R.id.Next_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure want to Save Video ?", shadowOf(ask).getMessage());
        // No must only close the dialog; exportTask staying null shows that no export was started.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        assertNull(a.exportTask);

        second();
        a.findViewById(R.id.Next_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Yes builds and runs the export task. Its progress dialog is up now and must be closed
        // once the finished file has been handed to AddAudio.
        assertTrue(a.createVideoDialog.isShowing());
        until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddAudio.class.getName(), next.getComponent().getClassName());
        File made = new File(next.getStringExtra("filepath"));
        assertTrue(made.length() > 0);
        assertFalse(a.createVideoDialog.isShowing());
        // The corner of the first frame is the red border.
        Process probe = new ProcessBuilder("ffmpeg", "-v", "error", "-i", made.getPath(), "-vf", "crop=2:2:2:2",
                "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        // A 2 by 2 crop at offset 2,2 lies inside the 8-pixel border, and the first three bytes of
        // rgb24 output are one pixel. Loose thresholds allow for compression shifting pure red.
        byte[] rgb = probe.getInputStream().readNBytes(3);
        assertTrue((rgb[0] & 0xFF) > 200 && (rgb[1] & 0xFF) < 60 && (rgb[2] & 0xFF) < 60);
    }
}
