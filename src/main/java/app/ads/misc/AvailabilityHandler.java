/*
 * Handles looper messages whose what is 1 by checking the availability status for the app context
 * against ServicesVersion.code. For status codes 1, 2, 3 and 9 it posts a notification through the
 * same ApiAvailability, with a pending intent when a resolution intent exists. Any other what
 * value is logged as a warning and ignored.
 */
package app.ads.misc;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import handlers.LooperHandler;
import intents.PendingIntentFlags;

public final class AvailabilityHandler extends LooperHandler {
    public final ApiAvailability availabilityApi;
    public final Context appContext;

    public AvailabilityHandler(ApiAvailability availability, Context context) {
        // Falls back to the main looper when the constructing thread has no looper, since a
        // handler cannot be built without one.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availabilityApi = availability;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            StringBuilder sb = new StringBuilder(50);
            sb.append("Don't know how to handle this message: ");
            sb.append(what);
            Log.w("GoogleApiAvailability", sb.toString());
            return;
        }
        int versionCode = ServicesVersion.code;
        ApiAvailability availability = this.availabilityApi;
        Context context = this.appContext;
        int statusCode = availability.getStatusCode(context, versionCode);
        AtomicBoolean flag = DialogChoiceListener.flag;
        // Only status codes the user can resolve get a notification
        if (statusCode != 1 && statusCode != 2 && statusCode != 3 && statusCode != 9) {
            return;
        }
        Intent intent = availability.getResolutionIntent(context, statusCode, "n");
        // A null resolution intent yields a null pending intent, so the notification is still
        // shown but opens nothing; the pending intent uses request code 0.
        availability.showNotification(context, statusCode, intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntentFlags.baseFlags | 134217728));
    }
}
