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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import callbacks.ExitVideoCallbacks;

import p2.j_2;
import p2.p_2;

import s3.br;
import s3.co;
import s3.mz;
import s3.po;
import s3.wn;
import s3.xn;

import w2.s0_2;

/**
 * Exit confirmation screen. "Yes" finishes it, while "No" and Back return to StartScreen. A native
 * ad is shown in fl_adplaceholder when one loads.
 */
public class ExitScreen extends Activity {
    public TextView noView;
    public TextView yesView;
    public b3.b_2 nativeAd;

    /**
     * Builds the loader and registers a callback that fills ad_unified_custom from the loaded ad.
     * Load errors go to an empty handler, so the placeholder simply stays as it is.
     */
    public final void loadNativeAd() {
        p2.c_2.a_2 builder = new p2.c_2.a_2(this, getResources().getString(R.string.Exit_NativeAd));
        builder.b(new b3.b_2.c_2() {
            public void a(b3.b_2 nativeAd2) {
                // The screen is going away, so the loaded ad is not shown
                if (ExitScreen.this.isDestroyed() || ExitScreen.this.isFinishing() || ExitScreen.this.isChangingConfigurations()) {
                    nativeAd2.a();
                    return;
                }
                // Any ad already held gets a() before the field is overwritten, so the screen
                // keeps at most one ad at a time.
                if (nativeAd != null) {
                    ExitScreen.this.nativeAd.a();
                }
                ExitScreen.this.nativeAd = nativeAd2;
                FrameLayout nativeAdView = (FrameLayout) ExitScreen.this.findViewById(R.id.fl_adplaceholder);
                // Inflated without a parent; the frame becomes its parent when it is added at the
                // end of this callback.
                NativeAdView nativeAdView2 = (NativeAdView) ExitScreen.this.getLayoutInflater().inflate(R.layout.ad_unified_custom, (ViewGroup) null);
                Objects.requireNonNull(ExitScreen.this);
                nativeAdView2.setMediaView((MediaView) nativeAdView2.findViewById(R.id.ad_media));
                nativeAdView2.setHeadlineView(nativeAdView2.findViewById(R.id.ad_headline));
                nativeAdView2.setBodyView(nativeAdView2.findViewById(R.id.ad_body));
                nativeAdView2.setCallToActionView(nativeAdView2.findViewById(R.id.ad_call_to_action));
                nativeAdView2.setIconView(nativeAdView2.findViewById(R.id.ad_app_icon));
                nativeAdView2.setPriceView(nativeAdView2.findViewById(R.id.ad_price));
                nativeAdView2.setStarRatingView(nativeAdView2.findViewById(R.id.ad_stars));
                nativeAdView2.setStoreView(nativeAdView2.findViewById(R.id.ad_store));
                nativeAdView2.setAdvertiserView(nativeAdView2.findViewById(R.id.ad_advertiser));
                ((TextView) nativeAdView2.getHeadlineView()).setText(nativeAd2.e());
                nativeAdView2.getMediaView().setMediaContent(nativeAd2.f());
                // Optional assets: a null value hides its view. INVISIBLE keeps the layout space,
                // while the icon uses GONE so its space collapses.
                if (nativeAd2.c() == null) {
                    nativeAdView2.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView2.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView2.getBodyView()).setText(nativeAd2.c());
                }
                if (nativeAd2.d() == null) {
                    nativeAdView2.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView2.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) nativeAdView2.getCallToActionView()).setText(nativeAd2.d());
                }
                if (((mz) nativeAd2).c == null) {
                    nativeAdView2.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) nativeAdView2.getIconView()).setImageDrawable(((mz) nativeAd2).c.b);
                    nativeAdView2.getIconView().setVisibility(View.VISIBLE);
                }
                if (nativeAd2.g() == null) {
                    nativeAdView2.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView2.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView2.getPriceView()).setText(nativeAd2.g());
                }
                if (nativeAd2.i() == null) {
                    nativeAdView2.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    nativeAdView2.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView2.getStoreView()).setText(nativeAd2.i());
                }
                if (nativeAd2.h() == null) {
                    nativeAdView2.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) nativeAdView2.getStarRatingView()).setRating(nativeAd2.h().floatValue());
                    nativeAdView2.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (nativeAd2.b() == null) {
                    nativeAdView2.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) nativeAdView2.getAdvertiserView()).setText(nativeAd2.b());
                    nativeAdView2.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // Called only after every asset view has been registered and filled, so the view
                // is complete when the ad is bound to it.
                nativeAdView2.setNativeAd(nativeAd2);
                VideoController videoController = ((co) nativeAd2.f()).a();
                // Video callbacks are attached only when videoController.a() returns true.
                if (videoController.a()) {
                    videoController.b(new ExitVideoCallbacks(ExitScreen.this));
                }
                // Clearing the frame first means a repeated load leaves a single ad view rather
                // than stacking them.
                nativeAdView.removeAllViews();
                nativeAdView.addView(nativeAdView2);
            }
        });
        p_2.a_2 builder2 = new p_2.a_2();
        builder2.a = true;
        p_2 videoOptions = new p_2(builder2);
        try {
            builder.b.P2(new br(4, false, -1, false, 1, new po(videoOptions), false, 0));
        } catch (RemoteException e) {
            s0_2.k("Failed to specify native ad options", e);
        }
        builder.c(new p2.b_2() {
            public void c(j_2 loadAdError) {
            }
        });
        p2.c_2 adLoader = builder.a();
        // Registers a test device for the ad request
        wn builder3 = new wn();
        builder3.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        xn adRequest = new xn(builder3);
        try {
            // A failed load is only logged, and the screen stays usable without an ad.
            adLoader.c.V2(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e) {
            s0_2.h("Failed to load ad.", e);
        }
    }


    /**
     * Back does the same as "No": it returns to StartScreen and closes this screen.
     */
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), StartScreen.class);
        intent.setFlags(32768);
        intent.addFlags(67108864);
        startActivity(intent);
        finish();
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.exitscreen);
        // Initialization and the ad request are wrapped, so any exception from them still lets the
        // buttons below be wired.
        try {
            MobileAds.a(this, new t2.c_2() {
                public void a(t2.b_2 initializationStatus) {
                }
            });
            loadNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.yesView = (TextView) findViewById(R.id.tv_yes);
        this.noView = (TextView) findViewById(R.id.tv_no);
        this.yesView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Closes only this activity.
                ExitScreen.this.finish();
            }
        });
        this.noView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"InlinedApi"})
            public void onClick(View view) {
                Intent intent = new Intent(ExitScreen.this.getApplicationContext(), StartScreen.class);
                intent.setFlags(32768);
                intent.addFlags(67108864);
                ExitScreen.this.startActivity(intent);
                ExitScreen.this.finish();
            }
        });
    }

    /**
     * The held ad gets a() before teardown. Exceptions are swallowed so super.onDestroy() always
     * runs.
     */
    public void onDestroy() {
        try {
            b3.b_2 nativeAd2 = this.nativeAd;
            if (nativeAd2 != null) {
                nativeAd2.a();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }
}
