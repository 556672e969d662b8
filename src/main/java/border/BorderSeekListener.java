package border;

import android.widget.SeekBar;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

/**
 * The border bar's seek bar: its progress is the gap between the slots in pixels, shown at once
 * and kept in scaleFactor, the border thickness the export gives ffmpeg.
 */
public final class BorderSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SecondActivity activity;

    public BorderSeekListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.scaleFactor = progress;
        activity.applyGridMargins(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
