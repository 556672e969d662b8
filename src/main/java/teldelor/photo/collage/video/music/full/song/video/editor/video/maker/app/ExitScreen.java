/*
 * Shows a screen that offers a yes/no choice and fills a placeholder with a native ad. onCreate
 * sets the layout, starts ad initialization and loadNativeAd, then wires the two text views: yes
 * finishes the screen, and no returns to StartScreen the same way the back key does. The load
 * callback fills a NativeAdView from the loaded ad and keeps that ad in nativeAd. That ad is
 * handed to a() when a newer one replaces it and again in onDestroy. Ad setup runs inside a try
 * block, so the buttons are wired even if it throws.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAdView;

import callbacks.ExitVideoCallbacks;

import p2.j_2;
import p2.p_2;

import s3.br;
import s3.mz;
import s3.po;
import s3.wn;
import s3.xn;

import w2.s0_2;

public class ExitScreen extends Activity {
    public TextView noView;
    public TextView yesView;
    /**
     * The ad now on screen. It is null until the first load callback runs, and it is written only
     * on the main thread path of that callback and read in onDestroy.
     */
    public b3.b_2 nativeAd;

    /**
     * Builds a loader with the ad unit id from resources, a success callback that renders the ad,
     * video options and an empty failure listener, then sends one request. Rendering happens
     * later, inside the callback.
     */
    public final void loadNativeAd() {
        p2.c_2.a_2 builder = new p2.c_2.a_2(this, getResources().getString(R.string.Exit_NativeAd));
        builder.b(new b3.b_2.c_2() {
            public void a(b3.b_2 loadedAd) {
                // The screen is going away, so the loaded ad is not shown
                if (ExitScreen.this.isDestroyed() || ExitScreen.this.isFinishing() || ExitScreen.this.isChangingConfigurations()) {
                    // The ad is not kept in nativeAd, so onDestroy will never call a() on it a
                    // second time.
                    loadedAd.a();
                    return;
                }
                // Before a second successful load replaces the stored ad, the previous one gets
                // a() so it is not just dropped.
                if (nativeAd != null) {
                    ExitScreen.this.nativeAd.a();
                }
                ExitScreen.this.nativeAd = loadedAd;
                FrameLayout adPlaceholder = ExitScreen.this.findViewById(R.id.fl_adplaceholder);
                // The layout is inflated with no parent, so it only joins the view tree at addView
                // below.
                NativeAdView unifiedAdView = (NativeAdView) ExitScreen.this.getLayoutInflater().inflate(R.layout.ad_unified_custom, (ViewGroup) null);
                unifiedAdView.setMediaView(unifiedAdView.findViewById(R.id.ad_media));
                unifiedAdView.setHeadlineView(unifiedAdView.findViewById(R.id.ad_headline));
                unifiedAdView.setBodyView(unifiedAdView.findViewById(R.id.ad_body));
                unifiedAdView.setCallToActionView(unifiedAdView.findViewById(R.id.ad_call_to_action));
                unifiedAdView.setIconView(unifiedAdView.findViewById(R.id.ad_app_icon));
                unifiedAdView.setPriceView(unifiedAdView.findViewById(R.id.ad_price));
                unifiedAdView.setStarRatingView(unifiedAdView.findViewById(R.id.ad_stars));
                unifiedAdView.setStoreView(unifiedAdView.findViewById(R.id.ad_store));
                unifiedAdView.setAdvertiserView(unifiedAdView.findViewById(R.id.ad_advertiser));
                ((TextView) unifiedAdView.getHeadlineView()).setText(loadedAd.e());
                unifiedAdView.getMediaView().setMediaContent(loadedAd.f());
                // Missing text fields use INVISIBLE, which keeps their space in the layout so the
                // card keeps its shape.
                if (loadedAd.c() == null) {
                    unifiedAdView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    unifiedAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) unifiedAdView.getBodyView()).setText(loadedAd.c());
                }
                if (loadedAd.d() == null) {
                    unifiedAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    unifiedAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) unifiedAdView.getCallToActionView()).setText(loadedAd.d());
                }
                // The icon is read by casting to mz. Any other ad type would throw
                // ClassCastException here.
                if (((mz) loadedAd).c == null) {
                    // Unlike the text fields, a missing icon uses GONE, so its space collapses.
                    unifiedAdView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) unifiedAdView.getIconView()).setImageDrawable(((mz) loadedAd).c.b);
                    unifiedAdView.getIconView().setVisibility(View.VISIBLE);
                }
                if (loadedAd.g() == null) {
                    unifiedAdView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    unifiedAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) unifiedAdView.getPriceView()).setText(loadedAd.g());
                }
                if (loadedAd.i() == null) {
                    unifiedAdView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    unifiedAdView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) unifiedAdView.getStoreView()).setText(loadedAd.i());
                }
                if (loadedAd.h() == null) {
                    unifiedAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) unifiedAdView.getStarRatingView()).setRating(loadedAd.h().floatValue());
                    unifiedAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (loadedAd.b() == null) {
                    unifiedAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) unifiedAdView.getAdvertiserView()).setText(loadedAd.b());
                    unifiedAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Every asset view has been registered and filled before the ad is bound to the
                // view.
                unifiedAdView.setNativeAd(loadedAd);
                VideoController videoController = loadedAd.f().a();
                // Video callbacks are attached only when a() on the controller returns true.
                if (videoController.a()) {
                    videoController.b(new ExitVideoCallbacks(ExitScreen.this));
                }
                // Clearing first means a later load replaces the earlier ad view instead of adding
                // a second one.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(unifiedAdView);
            }
        });
        p_2.a_2 videoOptionsBuilder = new p_2.a_2();
        videoOptionsBuilder.a = true;
        p_2 videoOptions = new p_2(videoOptionsBuilder);
        try {
            // If this throws, the error is only logged, and the loader is still built and the
            // request still sent.
            builder.b.P2(new br(4, false, -1, false, 1, new po(videoOptions), false, 0));
        } catch (RemoteException e) {
            s0_2.k("Failed to specify native ad options", e);
        }
        // The failure listener is empty, so a failed load leaves the placeholder as it was in the
        // layout.
        builder.c(new p2.b_2() {
            public void c(j_2 loadAdError) {
            }
        });
        p2.c_2 adLoader = builder.a();
        // Registers a test device for the ad request
        wn requestBuilder = new wn();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        xn adRequest = new xn(requestBuilder);
        try {
            // A RemoteException here is logged and not rethrown, so onCreate continues normally.
            adLoader.c.V2(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            s0_2.h("Failed to load ad.", e);
        }
    }


    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), StartScreen.class);
        // setFlags replaces any existing flags and addFlags ORs more in. Swapping these two calls
        // would drop CLEAR_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.exitscreen);
        // Any exception from initialization or loading is printed and swallowed, so the click
        // listeners below are still set.
        try {
            MobileAds.a(this, new t2.c_2() {
                public void a(t2.b_2 initializationStatus) {
                }
            });
            loadNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These ids must exist in R.layout.exitscreen. Otherwise setOnClickListener throws on
        // null.
        this.yesView = findViewById(R.id.tv_yes);
        this.noView = findViewById(R.id.tv_no);
        this.yesView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Finishes only this screen and starts nothing else, unlike the no button.
                ExitScreen.this.finish();
            }
        });
        this.noView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"InlinedApi"})
            public void onClick(View view) {
                Intent intent = new Intent(ExitScreen.this.getApplicationContext(), StartScreen.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ExitScreen.this.startActivity(intent);
                ExitScreen.this.finish();
            }
        });
    }

    public void onDestroy() {
        try {
            // The field is copied to a local before the null check and the a() call.
            b3.b_2 heldAd = this.nativeAd;
            if (heldAd != null) {
                heldAd.a();
            }
        } catch (Exception unused) {
        }
        // Because any exception above is caught, super.onDestroy always runs.
        super.onDestroy();
    }
}
