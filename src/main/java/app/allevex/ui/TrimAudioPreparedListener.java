/*
 * Runs once TrimAudio's MediaPlayer is prepared. It starts audio and video together, fills the
 * time fields from the player's position and duration, and builds the range seek bar while
 * rangeBarPending is set.
 */
package app.allevex.ui;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.TimeFormat;

import app.ads.misc.MultiTypeHolder;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.R;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.TrimAudio;

public final class TrimAudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final TrimAudio activity;

    public TrimAudioPreparedListener(TrimAudio trimAudio) {
        this.activity = trimAudio;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        TrimAudio trimAudio = this.activity;
        trimAudio.mediaPlayer.start();
        trimAudio.videoView.start();
        // The position right after start becomes the trim start and the full duration the trim
        // end, so the initial selection runs to the end of the track.
        trimAudio.audioStartMs = trimAudio.mediaPlayer.getCurrentPosition();
        trimAudio.audioDurationMs = trimAudio.mediaPlayer.getDuration();
        trimAudio.startTimeInput.setText("" + TimeFormat.formatMillis(trimAudio.audioStartMs));
        trimAudio.endTimeInput.setText("" + TimeFormat.formatMillis(trimAudio.audioDurationMs));

        // Integer division truncates to whole seconds; for example, 95500 ms shows as 95.
        int startSeconds = trimAudio.audioStartMs / 1000;
        trimAudio.startTimeView.setText("" + startSeconds);
        int endSeconds = trimAudio.audioDurationMs / 1000;
        trimAudio.endTimeView.setText("" + endSeconds);

        if (trimAudio.rangeBarPending) {
            try {
                // The bar spans from the start position to the duration, both in milliseconds.
                RangeSeekBar rangeSeekBar = new RangeSeekBar(trimAudio.audioStartMs, trimAudio.audioDurationMs, trimAudio.trimActivity);
                trimAudio.rangeBar = rangeSeekBar;
                rangeSeekBar.setOnRangeSeekBarChangeListener(new MultiTypeHolder(24, trimAudio));
                ((RelativeLayout) trimAudio.findViewById(R.id.rangeView)).addView(trimAudio.rangeBar);
            } catch (Exception e) {
                // ignore
            }
            // The flag is cleared even when building the bar fails, so repeated prepare callbacks
            // add no further bar while it stays false.
            trimAudio.rangeBarPending = false;
        }
    }
}
