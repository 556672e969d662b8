package com.google.android.gms.internal.ads;

/**
 * The image chooser's error, thrown by ImageStorage.createDirectory.
 */
public class ChooserException extends Exception {
    public ChooserException(String message) {
        super(message);
    }
}
