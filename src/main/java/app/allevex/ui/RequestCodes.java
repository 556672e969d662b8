package app.allevex.ui;

/**
 * Request codes of the pickers started with startActivityForResult.
 */
public final class RequestCodes {
    // The music picker; AddAudio.onActivityResult handles request 2.
    public static final int AUDIO_REQUEST = 2;
}
