// Stand-in for the ffmpeg executor library the app was built with (no registry serves it here):
// it runs Debian's ffmpeg binary, found on the PATH, in place of a bundled one.
package scanner;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileScanner {

    /** Hears ffmpeg's return code on the main thread: 0 when it succeeded. */
    public interface Callback {
        void apply(int returnCode);
    }

    // command is ffmpeg's argument list, without the program name.
    public static void execute(String[] command, Callback callback) {
        List<String> args = Arrays.asList(command);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int returnCode = run(args);
            main.post(() -> callback.apply(returnCode));
        }).start();
    }

    // Runs ffmpeg with these arguments and waits for it; returns its exit code.
    public static int run(List<String> args) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(args);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            process.getOutputStream().close();
            return process.waitFor();
        } catch (IOException e) {
            return 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
