package palette;

/**
 * Stand-in for the line colour picker library's palette: the colours the picker shows, in order.
 */
public final class ColorPalette {
    public static final int[] COLORS = {
            0xFFFFFFFF, 0xFFF7FAFA, 0xFF9E9E9E, 0xFF000000, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0,
            0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B,
            0xFFFF9800, 0xFF795548};
}
