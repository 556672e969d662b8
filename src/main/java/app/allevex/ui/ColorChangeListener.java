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
        // Stores the color first, then repaints each slot's GridLayoutView background. Slots are
        // read by keys 0 to size minus one.
        try {
            // Any exception, including a missing key or a child of another type, is swallowed and
            // stops the remaining repaints.
            this.activity.imageBackground = color;
            for (int slot = 0; slot < this.activity.imageSlotsMap.size(); slot++) {
                ((collage.GridLayoutView) this.activity.imageSlotsMap.get(Integer.valueOf(slot)).childView).setBgPaint(color);
                ((collage.GridLayoutView) this.activity.imageSlotsMap.get(Integer.valueOf(slot)).childView).invalidate();
            }
            // colorView is updated only for seven-image collages.
            if (this.activity.makeCollage.getImageCount() == 7) {
                this.activity.colorView.setColor(color);
            }
        } catch (Exception unused) {
        }
    }
}
