package com.google.android.gms.internal.ads;

import java.util.Locale;

/**
 * Time text helper of the trim screen. kind only tells the holders apart.
 */
public final class TimeFormat {
    public final int kind;

    public TimeFormat(int kind) {
        this.kind = kind;
    }

    /**
     * Milliseconds as m:ss, or h:mm:ss from one hour on; 65400 gives "1:05".
     */
    public static String formatMillis(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
