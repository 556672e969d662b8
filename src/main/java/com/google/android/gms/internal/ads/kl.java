package com.google.android.gms.internal.ads;

/**
 * The image chooser's error, thrown by ImageStorage.createDirectory.
 */
public class kl extends Exception {
    public kl(String message) {
        super(message);
    }
}
