/*
 * Holds the native ad options as plain final fields, set once by the constructor.
 */
package s3;

/**
 * Stand-in for the Mobile Ads NativeAdOptions parcel.
 */
public final class br {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final po videoOptions;
    public final boolean customMuteThisAd;
    public final int mediaAspectRatio;

    public br(int version, boolean returnUrls, int imageOrientation, boolean multipleImages, int adChoicesPlacement, po videoOptions, boolean customMute, int mediaAspectRatio) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrls;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = multipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.customMuteThisAd = customMute;
        this.mediaAspectRatio = mediaAspectRatio;
    }
}
