/*
 * Queues in-process broadcasts and delivers them on the main looper. getInstance keeps one
 * instance per process, made from the application context. pendingBroadcasts is guarded by the
 * receivers map's lock, and handleMessage drains the queue in batches.
 */
package broadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.activity.result.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * In-process broadcasts (as LocalBroadcastManager). Callers register into receivers/actions and
 * queue d_2 records (i = Intent, j = list of ReceiverEntry) on pendingBroadcasts; message 1 on the
 * main thread delivers them to every entry that is not dead.
 */
public final class BroadcastHub implements Handler.Callback {
    public static BroadcastHub instance;
    public final Context appContext;
    public final HashMap receivers = new HashMap();
    public final HashMap actions = new HashMap();
    public final List pendingBroadcasts = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    public BroadcastHub(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Synchronized on the class so two threads cannot make two instances; holding the application
     * context keeps no activity alive.
     */
    public static BroadcastHub getInstance(Context context) {
        synchronized (BroadcastHub.class) {
            if (instance == null) {
                instance = new BroadcastHub(context.getApplicationContext());
            }
            return instance;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 1) {
            // Returning false hands any other message on to the Handler's own handleMessage.
            return false;
        }
        while (true) {
            d_2[] records;
            synchronized (this.receivers) {
                if (this.pendingBroadcasts.isEmpty()) {
                    return true;
                }
                // The batch is copied and cleared under the lock and delivered outside it, so a
                // receiver can queue a new broadcast without blocking; the loop picks those up
                // until the queue is empty.
                records = (d_2[]) this.pendingBroadcasts.toArray(new d_2[0]);
                this.pendingBroadcasts.clear();
            }
            for (d_2 record : records) {
                for (Object o : (ArrayList) record.j) {
                    ReceiverEntry entry = (ReceiverEntry) o;
                    if (!entry.dead) {
                        entry.receiver.onReceive(this.appContext, (Intent) record.i);
                    }
                }
            }
        }
    }
}
