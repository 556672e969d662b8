/*
 * Gives the music and My Videos tests real media files made by the host's ffmpeg, and a way to
 * wait on background work. video and audio pass lavfi sources to ffmpeg, which writes to the given
 * path and must exit with status 0. clean empties a folder between tests, and waitUntil pumps the
 * main looper until a condition holds.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Media files made with ffmpeg for the music and My Videos tests, and waiting on background work. */
final class MediaFixture {
    static File video(File file) throws Exception {
        return ffmpeg(file, "-f", "lavfi", "-i", "testsrc=size=160x160:rate=10", "-t", "2", "-pix_fmt", "yuv420p");
    }

    static File audio(File file, int seconds) throws Exception {
        return ffmpeg(file, "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds);
    }

    /**
     * The command is "ffmpeg -y -v error", then args, then the output path, so the array needs
     * args.length + 5 slots. For video's 10 args that is 15 slots: args fill slots 4 to 13 and the
     * path goes in slot 14.
     */
    static File ffmpeg(File out, String... args) throws Exception {
        out.getParentFile().mkdirs();
        String[] command = new String[args.length + 5];
        command[0] = "ffmpeg";
        command[1] = "-y";
        command[2] = "-v";
        command[3] = "error";
        System.arraycopy(args, 0, command, 4, args.length);
        command[command.length - 1] = out.getPath();
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return out;
    }

    /**
     * Deletes everything under dir but keeps dir itself; listFiles gives null when dir is missing
     * or is not a folder, and then nothing happens.
     */
    static void clean(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clean(child);
                child.delete();
            }
        }
    }

    // Runs the main looper until the condition holds, while ffmpeg and tasks run in the background.
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 1200 rounds with a 50 ms sleep give up after about a minute.
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
