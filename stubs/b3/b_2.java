package b3;

import s3.co;

/**
 * Stand-in for the Mobile Ads NativeAd: a destroy, b advertiser, c body, d call to action,
 * e headline, f media content, g price, h star rating, i store. c_2 is OnNativeAdLoadedListener.
 */
public abstract class b_2 {
    public abstract void a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract co f();

    public abstract String g();

    public abstract Double h();

    public abstract String i();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
