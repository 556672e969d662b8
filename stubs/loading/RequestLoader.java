package loading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's consent loader. Its executor runs each update on the main thread,
 * so the app's listeners are answered there.
 */
public final class RequestLoader {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Executor executor = handler::post;
}
