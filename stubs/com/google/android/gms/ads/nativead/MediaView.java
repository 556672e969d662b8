package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import s3.co;

/**
 * Stand-in for the Mobile Ads MediaView: a frame that holds the ad's media content.
 */
public final class MediaView extends FrameLayout {
    public co mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setMediaContent(co mediaContent) {
        this.mediaContent = mediaContent;
    }
}
