package app.allevex.ui;

/**
 * Told by RangeSeekBar when a thumb is let go, with the new selected range.
 */
public interface RangeChangeListener {
    void updateTrimRange(Number minValue, Number maxValue);
}
