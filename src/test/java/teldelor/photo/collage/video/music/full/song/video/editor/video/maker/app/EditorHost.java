package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/** What the editor tests share: the editor as the grid chooser opens it, media made by ffmpeg, touches. */
final class EditorHost {
    static SecondActivity open(int grid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class).putExtra("gridNum", grid);
        SecondActivity activity = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        MediaFixture.waitUntil(done);
    }

    static File clip(String name) throws Exception {
        return MediaFixture.ffmpeg(dcim(name), "-f", "lavfi", "-i", "testsrc=size=96x64:rate=10", "-t", "1", "-pix_fmt", "yuv420p");
    }

    static File image(String name, String color) throws Exception {
        return MediaFixture.ffmpeg(dcim(name), "-f", "lavfi", "-i", "color=c=" + color + ":s=96x64", "-frames:v", "1");
    }

    static File dcim(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name);
    }

    static LinearLayout slot(SecondActivity a, int n) {
        return new LinearLayout[]{a.slot1Layout, a.slot2Layout, a.slot3Layout, a.slot4Layout, a.slot5Layout}[n - 1];
    }

    // Taps a slot and picks a popup entry (0 Select Video, 1 Select Photo); returns the intent sent.
    static Intent pick(SecondActivity a, int n, int entry) {
        slot(a, n).performClick();
        a.menuPopup.itemContainer.getChildAt(entry).performClick();
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    // Picks the clip for slot n as the gallery answers (a file or media-store link); the host's retriever shows its frame.
    static void fillVideo(SecondActivity a, int n, Uri link) throws Exception {
        Intent sent = pick(a, n, 0);
        shadowOf(a).receiveResult(sent, Activity.RESULT_OK, new Intent().setData(link));
        until(() -> slot(a, n).getChildCount() > 0);
        idle();
        // The screen draws the frame once (Robolectric does not), which fits it to the slot.
        View shown = slot(a, n).getChildAt(0);
        shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // Fills slot n with a photo as the cropper hands it back.
    static void fillImage(SecondActivity a, int n, File image) {
        slot(a, n).performClick();
        a.menuPopup.popupWindow.dismiss();
        a.startActivityForResult(new Intent(a, ImageCropper.class), a.cropRequestCode);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("imagePath", image.getPath()));
        idle();
    }

    // One touch event with one or two pointers at (x0, y0[, x1, y1]).
    static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0x1002, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // One finger from (60, 60) by (dx, dy).
    static void drag(View view, float dx, float dy) {
        touch(view, MotionEvent.ACTION_DOWN, 60, 60);
        touch(view, MotionEvent.ACTION_MOVE, 60 + dx / 2, 60 + dy / 2);
        touch(view, MotionEvent.ACTION_MOVE, 60 + dx, 60 + dy);
        touch(view, MotionEvent.ACTION_UP, 60 + dx, 60 + dy);
    }

    // Two fingers spread apart and turn (spans above the pinch detector's minimum).
    static void spread(View view) {
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(view, MotionEvent.ACTION_DOWN, 20, 20);
        touch(view, MotionEvent.ACTION_POINTER_DOWN | second, 20, 20, 150, 150);
        for (int s = 1; s <= 4; s++) {
            SystemClock.sleep(20);
            touch(view, MotionEvent.ACTION_MOVE, 20 - 5 * s, 20 - 5 * s, 150 + 12 * s, 150 - 6 * s);
        }
        touch(view, MotionEvent.ACTION_POINTER_UP | second, 0, 0, 198, 126);
        touch(view, MotionEvent.ACTION_UP, 0, 0);
    }
}
