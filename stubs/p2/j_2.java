package p2;

/**
 * Stand-in for the Mobile Ads LoadAdError: a code and a message.
 */
public final class j_2 {
    public final int code;
    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
