package p2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import s3.br;
import s3.xn;

/**
 * Stand-in for the Mobile Ads native AdLoader (a_2 is its Builder). It holds no ads: every load
 * reports "no fill" to the ad listener on the main thread. a maps a request for the loader
 * service c (both are this loader).
 */
public final class c_2 {
    public final c_2 a = this;
    public final Context b;
    public final c_2 c = this;
    public final b_2 listener;

    public c_2(a_2 builder) {
        this.b = builder.context;
        this.listener = builder.adListener;
    }

    public final xn a(Context context, xn request) {
        return request;
    }

    public final void V2(xn request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(new j_2(3, "No fill."));
            }
        });
    }

    public static final class a_2 {
        public final a_2 b = this;
        public final Context context;
        public final String adUnitId;
        public b3.b_2.c_2 nativeListener;
        public b_2 adListener;
        public br options;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public final a_2 b(b3.b_2.c_2 listener) {
            this.nativeListener = listener;
            return this;
        }

        public final void P2(br options) throws RemoteException {
            this.options = options;
        }

        public final a_2 c(b_2 listener) {
            this.adListener = listener;
            return this;
        }

        public final c_2 a() {
            return new c_2(this);
        }
    }
}
