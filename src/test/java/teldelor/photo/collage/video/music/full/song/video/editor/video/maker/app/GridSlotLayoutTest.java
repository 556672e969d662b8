/*
 * Checks, for each of the 45 grids, that the slots the editor lays out on screen sit where the
 * export's ffmpeg filter graph puts the tiles. The graph is taken from the command that
 * buildCommand leaves in the activity and is split at ';'. Scale chains record each tile's input
 * number and size, and overlay steps record where each tile goes. The screen is then sampled at
 * the centres of a 12 x 12 raster, and at each point the tile on top must have the same index as
 * the only slot that holds the point.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.allevex.ui.ExportTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Editor job 1: each grid opens with its slots where the grid's ffmpeg builder puts the tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class GridSlotLayoutTest {
    /**
     * Groups: the input number (one digit), the scaled width and height, and the output label. For
     * example "[2:v]setsar=1,scale=180x360[t2]" gives 2, 180, 360 and t2.
     */
    private static final Pattern TILE = Pattern.compile("^\\[(\\d):v\\].*scale=(\\d+)x(\\d+).*\\[(\\w+)\\]$");
    /**
     * The first label is the base being drawn on, and group 1 is the tile laid over it. Group 2
     * holds the overlay options that carry x= and y=.
     */
    private static final Pattern OVERLAY = Pattern.compile("^\\[\\w+\\]\\[(\\w+)\\]overlay(.*)$");

    @Test
    public void everyGridPlacesItsSlotsWhereItsBuilderPlacesTheTiles() {
        for (int grid = 1; grid <= 45; grid++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class).putExtra("gridNum", grid);
            SecondActivity activity = Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // The export's own choice of builder, with photo slots (no pan or zoom).
            new ExportTask(activity, "1.png", "2.png", "3.png", "4.png", "5.png", "#FFFFFF").buildCommand();
            List<String> args = Arrays.asList(activity.tempPath);
            String graph = args.get(args.indexOf("-filter_complex") + 1);
            Map<String, int[]> tiles = new HashMap<>();
            List<int[]> placed = new ArrayList<>(); // {input, x, y, w, h} in overlay order
            for (String part : graph.split(";")) {
                Matcher tile = TILE.matcher(part), overlay = OVERLAY.matcher(part);
                // A part matching neither pattern, such as a background or format step, is
                // skipped.
                if (tile.find()) {
                    tiles.put(tile.group(4), new int[]{Integer.parseInt(tile.group(1)), Integer.parseInt(tile.group(2)), Integer.parseInt(tile.group(3))});
                } else if (overlay.find()) {
                    int[] t = tiles.get(overlay.group(1));
                    // A coordinate missing from the overlay options counts as 0, which is also
                    // ffmpeg's default for overlay x and y.
                    placed.add(new int[]{t[0], coordinate(overlay.group(2), "x"), coordinate(overlay.group(2), "y"), t[1], t[2]});
                }
            }
            View screen = activity.findViewById(R.id.screen);
            View[] slots = {SecondActivity.getSlot1Layout(activity), SecondActivity.getSlot2Layout(activity),
                    SecondActivity.getSlot3Layout(activity), SecondActivity.getSlot4Layout(activity), SecondActivity.getSlot5Layout(activity)};
            // The graph is checked against the screen view's own pixel width, so tile coordinates
            // and view coordinates share one scale.
            int size = SecondActivity.getScreenWidth(activity);
            assertEquals(size, screen.getWidth());
            // The centre of each cell of a 12 x 12 raster: every tile edge lies on a cell edge.
            for (int i = 0; i < 12; i++) {
                for (int j = 0; j < 12; j++) {
                    // With a 720 px screen, the cells are 60 px and the sample points run 30, 90,
                    // … 690, so no point lies on an edge.
                    int x = (2 * i + 1) * size / 24, y = (2 * j + 1) * size / 24, tileInput = -1, slotIndex = -1;
                    for (int[] t : placed) {
                        if (x >= t[1] && x < t[1] + t[3] && y >= t[2] && y < t[2] + t[4]) tileInput = t[0]; // last overlay shows
                    }
                    // Only the grid's slotCount slots are tested. A second slot holding the same
                    // point fails the overlap check.
                    for (int k = 0; k < activity.slotCount; k++) {
                        if (contains(screen, slots[k], x, y)) {
                            assertEquals("grid " + grid + ": slots overlap at " + x + "," + y, -1, slotIndex);
                            slotIndex = k;
                        }
                    }
                    assertNotEquals("grid " + grid + ": no tile at " + x + "," + y, -1, tileInput);
                    // Input k is slot k+1's file, because the paths went to the export in slot
                    // order.
                    assertEquals("grid " + grid + " at " + x + "," + y, tileInput, slotIndex);
                }
            }
        }
    }

    /**
     * Reads the first "name=digits" in the overlay options, or 0 if there is none.
     */
    private static int coordinate(String args, String name) {
        Matcher m = Pattern.compile(name + "=(\\d+)").matcher(args);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * Both locations are in window coordinates, so subtracting the screen's location gives the
     * slot's offset inside it. The bounds are half-open, as for the tiles.
     */
    private static boolean contains(View screen, View slot, int x, int y) {
        int[] s = new int[2], v = new int[2];
        screen.getLocationInWindow(s);
        slot.getLocationInWindow(v);
        int left = v[0] - s[0], top = v[1] - s[1];
        return x >= left && x < left + slot.getWidth() && y >= top && y < top + slot.getHeight();
    }
}
