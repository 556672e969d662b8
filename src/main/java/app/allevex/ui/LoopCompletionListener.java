/*
 * Restarts the MediaPlayer whenever playback completes, so the track loops; the 0 case and the
 * default do the same, so mode has no effect.
 */
package app.allevex.ui;

import android.media.MediaPlayer;

public final class LoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public LoopCompletionListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        switch (mode) {
            case 0:
                mp.start();
                return;
            default:
                mp.start();
                return;
        }
    }
}
