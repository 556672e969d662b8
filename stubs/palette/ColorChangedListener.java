package palette;

/**
 * Stand-in for the line colour picker library's listener (the library is not in any registry):
 * told the colour the user touched.
 */
public interface ColorChangedListener {
    void onColorChanged(int color);
}
