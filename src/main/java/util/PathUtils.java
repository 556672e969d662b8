package util;

import android.view.View;

import common.DelayedRunnable;
import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.MainActivity;

/**
 * String helpers for FfmpegAndroid's builders and TrimAudio, and the double-tap guard of the grid
 * chooser. The append helpers add text to the builder and return the number the caller appends
 * next.
 */
public final class PathUtils {

    // Releases the owner's guard after delay ms: code 26 clears MainActivity.pending.
    public static void preventDoubleClick(int code, MainActivity owner, View v, long delay) {
        v.postDelayed(new DelayedRunnable(code, owner), delay);
    }

    public static String appendAll(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    // Appends a/b and s; returns c/d.
    public static int appendDimensions(int a, int b, StringBuilder sb, String s, int c, int d) {
        sb.append(a / b).append(s);
        return c / d;
    }

    // Appends a/b and s; returns c*d/e.
    public static int appendScaledDimensions(int a, int b, StringBuilder sb, String s, int c, int d, int e) {
        sb.append(a / b).append(s);
        return c * d / e;
    }

    // Appends the scale filter, s and the tile width a/b; returns that width.
    public static int appendTileWidth(StringBuilder sb, String scale, String s, int a, int b) {
        sb.append(scale).append(s).append(a / b);
        return a / b;
    }

    public static void appendFields(StringBuilder sb, String s1, int a, String s2, int b) {
        sb.append(s1).append(a).append(s2).append(b);
    }

    // Appends the box offset and s; returns the box width widened by the border, (t*k1+size)/k2.
    public static int appendBoxWidth(StringBuilder sb, int off, String s, int t, int k1, int size, int k2) {
        sb.append(off).append(s);
        return (t * k1 + size) / k2;
    }

    // Appends a, s1, b and s2; returns the box height widened by the border, (t*k1+size)/k2.
    public static int appendBoxSize(StringBuilder sb, int a, String s1, int b, String s2, int t, int k1, int size, int k2) {
        sb.append(a).append(s1).append(b).append(s2);
        return (t * k1 + size) / k2;
    }

    public static void appendColor(StringBuilder sb, String color, String at, float alpha, String s) {
        sb.append(color).append(at).append(alpha).append(s);
    }

    public static void appendFilterOffset(StringBuilder sb, String scale, String s1, int off, String s2) {
        sb.append(scale).append(s1).append(off).append(s2);
    }
}
