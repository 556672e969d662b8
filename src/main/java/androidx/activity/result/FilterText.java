package androidx.activity.result;

import java.util.List;

/**
 * String helpers that FfmpegAndroid's builders call to put their filter graph text together.
 * Each one appends its values in the order they are passed.
 */
public final class FilterText {

    // Appends a/b, s and d, and returns the whole text, e.g. ",scale=" becomes ",scale=360x720".
    public static String appendSize(int a, int b, StringBuilder sb, String s, int d) {
        return sb.append(a / b).append(s).append(d).toString();
    }

    // A new builder holding s1, a, s2, b and s3, e.g. "nullsrc=size=720x720[base];...".
    public static StringBuilder startFilter(String s1, int a, String s2, int b, String s3) {
        return new StringBuilder(s1).append(a).append(s2).append(b).append(s3);
    }

    public static void appendValues(StringBuilder sb, int a, String s1, int b, String s2) {
        sb.append(a).append(s1).append(b).append(s2);
    }

    public static void appendValueAndText(StringBuilder sb, int a, String s1, String s2, String s3) {
        sb.append(a).append(s1).append(s2).append(s3);
    }

    // Appends a and s, then adds the finished text to the argument list.
    public static void appendAndAdd(StringBuilder sb, int a, String s, List list) {
        list.add(sb.append(a).append(s).toString());
    }
}
