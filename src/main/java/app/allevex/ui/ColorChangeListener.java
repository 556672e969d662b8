package app.allevex.ui;

import palette.ColorChangedListener;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.SecondActivity;

public final class ColorChangeListener implements ColorChangedListener {
    public final  SecondActivity activity;

    public ColorChangeListener(SecondActivity secondActivity) {
        this.activity = secondActivity;
    }

    @Override
    public void onColorChanged(int color) {
        // Stores the color as the export's border colour, then paints it behind the grid, where
        // it shows in the gaps between the slots.
        try {
            this.activity.backgroundColor = color;
            this.activity.screenLayout.setBackgroundColor(color);
        } catch (Exception unused) {
        }
    }
}
