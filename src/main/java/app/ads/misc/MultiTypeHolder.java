/*
 * Listener that pushes a chosen trim range into a TrimAudio screen held as a plain Object,
 * updating its text fields, range bar and players; kind is stored but not read here.
 */
package app.ads.misc;

import android.view.View;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.TrimAudio;

import app.allevex.ui.RangeChangeListener;

public class MultiTypeHolder implements RangeChangeListener {

    public final Object target;
    public int kind;

    /**
     * The target must be a TrimAudio by the time updateTrimRange runs, or every cast below throws
     * ClassCastException.
     */
    public MultiTypeHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Shows the selected trim range, seeks to its start and pauses playback.
     */
    public final void updateTrimRange(Number minValue, Number maxValue) {
        // These casts assume the range bar reports Integer values; any other Number type fails
        // here.
        Integer min = (Integer) minValue;
        Integer max = (Integer) maxValue;
        ((TrimAudio) this.target).startTimeInput.setText("" + ((TrimAudio) this.target).timeFormatter.formatMillis(min.intValue()));
        ((TrimAudio) this.target).endTimeInput.setText("" + ((TrimAudio) this.target).timeFormatter.formatMillis(max.intValue()));

        ((TrimAudio) this.target).startTimeView.setText("" + (min.intValue() / 1000));
        ((TrimAudio) this.target).endTimeView.setText("" + (max.intValue() / 1000));

        ((TrimAudio) this.target).rangeBar.setSelectedMinValue(min);
        ((TrimAudio) this.target).rangeBar.setSelectedMaxValue(max);

        ((TrimAudio) this.target).mediaPlayer.seekTo(min.intValue());
        ((TrimAudio) this.target).videoView.pause();
        ((TrimAudio) this.target).mediaPlayer.pause();
        ((TrimAudio) this.target).playButton.setVisibility(View.VISIBLE);
    }
}
