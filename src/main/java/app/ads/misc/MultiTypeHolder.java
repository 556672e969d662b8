package app.ads.misc;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.af;
import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.nv;
import com.google.android.gms.internal.ads.p21;
import com.google.android.gms.internal.ads.rr0;
import com.google.android.gms.internal.ads.ws;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import menuwidget.HoverListener;
import menuwidget.MenuPresenter;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuEntry;
import menu.MenuModeCallback;
import menu.MenuModel;
import menu.OverflowPopup;
import menu.ShownMenu;

import extract.ItemReader;
import items.ItemInfo;
import connection.ResultListener;
import clients.ClientConnection;
import tasks.ResultTransformer;
import tasks.TaskState;
import listeners.EventListener;
import providers.ValueProvider;
import webview.WebViewHost;
import services.ServiceRegistry;
import signals.SignalGenerator;
import signals.SignalResult;
import flags.FlagRegistry;
import appset.AppSetIdClient;
import errors.StatusException;
import data.DataValues;
import textview.TextViewWrapper;

import teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app.TrimAudio;

import common.Checks;
import common.Config;
import common.ConfigWrapper;
import common.Defaults;
import common.Holder;
import common.HolderConsumer;

import app.allevex.ui.RangeChangeListener;

/**
 * One holder serves many roles: kind selects what target is, and each interface method casts
 * target to the type it needs. Calling a method meant for another kind throws ClassCastException.
 */
public class MultiTypeHolder implements HoverListener, MenuModeCallback, ItemReader, fw, p21, ResultListener,
        ResultTransformer, EventListener, HolderConsumer, ValueProvider, RangeChangeListener {


    public static MultiTypeHolder instance;
    public final Object target;
    public int kind;

    /**
     * Kind 7 wraps the view. A null view is rejected before any wrapper is built.
     */
    public MultiTypeHolder(TextView textView) {
        kind = 7;
        if (textView == null) throw new NullPointerException("textView cannot be null");
        target = new TextViewWrapper(textView);
    }

    public MultiTypeHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 23 gets an ArrayList. Every other kind, 10 included, gets a HashMap, so putAllBoxed
     * works for any kind except 23.
     */
    public MultiTypeHolder(int kind) {
        super();
        this.kind = kind;
        switch (kind) {
            case 23:
                target = new ArrayList<>();
                break;
            case 10:
                target = new HashMap<>();
                break;
            default:
                target = new HashMap<>();
                break;
        }
    }

    public MultiTypeHolder(MaterialButtonToggleGroup group) {
        this(21, group);
    }


    /**
     * Only the application context is kept, so the static instance does not keep the passed
     * context alive.
     */
    public MultiTypeHolder(Context context) {
        this(0, context.getApplicationContext());
    }


    /**
     * Only the first call runs ContextInitializer.init and creates the instance. Later calls
     * ignore their context. The lock keeps concurrent first calls from initialising twice.
     */
    public static void initialize(Context context) {
        Checks.checkNotNull(context);
        synchronized (MultiTypeHolder.class) {


            if (instance == null) {
                ContextInitializer.init(context);
                MultiTypeHolder.instance = new MultiTypeHolder(context);
            }
        }
    }

    /**
     * Returns null when the package has no signature array or does not have exactly one signature.
     * Otherwise the first candidate equal to the truncated signature wins.
     */
    public static final SignatureData findMatchingSignature(PackageInfo packageInfo, SignatureData... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        TruncatedSignature truncatedSignature = new TruncatedSignature(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(truncatedSignature)) {
                return candidates[i];
            }
        }
        return null;
    }

    /**
     * A null package info or one without signatures is never trusted. The two named packages are
     * checked against all known signatures only when installed as system or updated system apps.
     * Otherwise only the first known signature can match.
     */
    public static final boolean isTrustedPackage(PackageInfo packageInfo) {
        boolean allowAllSignatures;
        if (packageInfo != null && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // 129 = FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            allowAllSignatures = applicationInfo != null && (applicationInfo.flags & 129) != 0;
        } else {
            allowAllSignatures = true;
        }
        return packageInfo != null && packageInfo.signatures != null
                && (allowAllSignatures
                        ? findMatchingSignature(packageInfo, KnownSignatures.signatures)
                        : findMatchingSignature(packageInfo, KnownSignatures.signatures[0])) != null;
    }

    /**
     * All arguments are ignored. The call only reaches the ad view when one is attached.
     */
    @Override
    public final void C(String text, int value, String extra, boolean enabled) {
        nv adView = ((WebViewHost) this.target).adView;
        if (adView != null) {
            adView.n0();
        }
    }


    /**
     * Failure path for webview setup. It always reports and logs. A retry follows only when flag
     * y8 is on and no earlier attempt has succeeded.
     */
    @Override
    public final void M(Throwable throwable) {
        ServiceRegistry.INSTANCE.errorReporter.reportError("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        SignalGenerator generator = (SignalGenerator) this.target;
        Checks.report(generator.reportTarget, generator.reportInfo, "sgf", new Pair<>("sgf_reason", throwable.getMessage()), new Pair<>("sgi_rn", Integer.toString(((SignalGenerator) this.target).retryCount.get())));
        ws.e("Failed to initialize webview for loading SDKCore. ", throwable);
        af signalFlag = ff.y8;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        if (((Boolean) registry.store.get(signalFlag)).booleanValue() && !((SignalGenerator) this.target).initialized.get()) {
            // Retry while the configured attempt limit has not been reached
            if (((SignalGenerator) this.target).retryCount.getAndIncrement() < ((Integer) registry.store.get(ff.z8)).intValue()) {
                ((SignalGenerator) this.target).initializeWebView();
            }
        }
    }

    /**
     * Clears every pending hover callback, then schedules one for this menu 200 ms later. A menu
     * that is not shown schedules nothing. nextMenu stays null when this menu is the last one
     * shown.
     */
    @Override
    public final void onRequest(MenuModel menuModel, MenuEntry menuEntry) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(null);
        int size = ((CascadingPopup) this.target).shownMenus.size();
        ShownMenu nextMenu = null;
        int index = -1;
        for (int position = 0; position < size; position++) {
            if (menuModel == ((ShownMenu) ((CascadingPopup) this.target).shownMenus.get(position)).menu) {
                index = position;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        int next = index + 1;
        if (next < ((CascadingPopup) this.target).shownMenus.size()) {
            nextMenu = (ShownMenu) ((CascadingPopup) this.target).shownMenus.get(next);
        }
        HoverRunnable runnable = new HoverRunnable(this, nextMenu, menuEntry, menuModel, 0);
        ((CascadingPopup) this.target).handler.postAtTime(runnable, menuModel, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Removes only callbacks posted with this menu as token and leaves other menus' callbacks
     * pending.
     */
    @Override
    public final void onMenuItem(MenuModel menuModel, MenuItem menuItem) {
        ((CascadingPopup) this.target).handler.removeCallbacksAndMessages(menuModel);
    }

    @Override
    public final void setHolder(Holder holder) {

        ((AtomicReference) this.target).set(holder);
    }

    @Override
    public final int getCount(Object obj) {
        return ((ItemInfo) obj).count;
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((ItemInfo) obj).enabled;
    }

    public final void dismissItems(MenuModel menuModel) {
        switch (this.kind) {
            case 2: {
                // The forwarded callback is cast to this class, so any other callback type throws
                // ClassCastException.
                MenuModeCallback callback = ((ActionMenuView) this.target).B;
                if (callback != null) {
                    ((MultiTypeHolder) callback).dismissItems(menuModel);
                }
                return;
            }
            default: {
                MenuPresenter presenter = ((Toolbar) this.target).h.z;
                OverflowPopup popup;
                // Menu providers are only visited while the overflow menu is not showing
                if (presenter == null || (popup = presenter.overflowPopup) == null || !popup.isShowing()) {
                    Iterator it = ((CopyOnWriteArrayList) ((Toolbar) this.target).N.j).iterator();
                    if (it.hasNext()) {
                        androidx.activity.result.c.w(it.next());
                        throw null;
                    }
                }
                return;
            }
        }
    }


    @Override
    public final void onDataChanged(ConnectionStatus status) {
        ((ClientConnection) this.target).onDataChanged(status);
    }

    /**
     * Success path. Setting initialized stops M from retrying. Both the report and the flag depend
     * on y8, so with y8 off a later failure may still retry.
     */
    @Override
    public final void f(Object obj) {
        SignalResult result = (SignalResult) obj;
        ws.b("Initialized webview successfully for SDKCore.");
        af signalFlag = ff.y8;
        FlagRegistry registry = FlagRegistry.INSTANCE;
        if (((Boolean) registry.store.get(signalFlag)).booleanValue()) {
            SignalGenerator generator = (SignalGenerator) this.target;
            Checks.report(generator.reportTarget, generator.reportInfo, "sgs", new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get())));
            ((SignalGenerator) this.target).initialized.set(true);
        }
    }


    /**
     * Falls back to the secondary client for recoverable status codes and
     * turns internal and timeout errors into readable failures.
     */
    @Override
    public final Object onResult(TaskState task) {
        AppSetIdClient client = (AppSetIdClient) this.target;
        // A successful or cancelled task passes through unchanged.
        if (task.isSuccessful() || task.canceled) {
            return task;
        }
        Exception exception = task.getException();
        // Only StatusException codes are remapped. Any other failure is returned as is.
        if (!(exception instanceof StatusException)) {
            return task;
        }
        int code = ((StatusException) exception).status.code;
        if (code == 43000) {
            Exception error = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
            TaskState failed = new TaskState();
            failed.setException(error);
            return failed;
        } else if (code == 15) {
            Exception error = new Exception("The operation to get app set ID timed out. Please try again later.");
            TaskState failed = new TaskState();
            failed.setException(error);
            return failed;
        } else if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
            return task;
        }
        return client.fallbackClient.fetch();
    }

    /**
     * Passes Defaults.config to rr0.H and returns a new wrapper on every call.
     */
    @Override
    public final Object create() {
        Config config = Defaults.config;
        rr0.H(config);
        return new ConfigWrapper(config);
    }


    /**
     * Copies every entry into the backing map, boxing primitive arrays;
     * values of any other type are rejected.
     */
    public final void putAllBoxed(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // A null value is stored under its key rather than skipped.
            if (value == null) {
                ((Map) this.target).put(key, null);
            } else {
                Class<?> cls = value.getClass();
                // Boxed scalars, strings and their object arrays are stored as the same reference.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    ((Map) this.target).put(key, value);
                } else {
                    String label = DataValues.label;
                    int i = 0;
                    // Primitive arrays are copied into new boxed arrays, so later changes to the
                    // caller's array do not show in the map. An empty array becomes an empty boxed
                    // array.
                    if (cls == boolean[].class) {
                        Map map = (Map) this.target;
                        boolean[] values = (boolean[]) value;
                        Boolean[] boxed = new Boolean[values.length];
                        for (int n = 0; n < values.length; n++) {
                            boxed[n] = Boolean.valueOf(values[n]);
                        }
                        map.put(key, boxed);
                    } else if (cls == byte[].class) {
                        Map map = (Map) this.target;
                        byte[] values = (byte[]) value;
                        Byte[] boxed = new Byte[values.length];
                        for (int n = 0; n < values.length; n++) {
                            boxed[n] = Byte.valueOf(values[n]);
                        }
                        map.put(key, boxed);
                    } else if (cls == int[].class) {
                        Map map = (Map) this.target;
                        int[] values = (int[]) value;
                        Integer[] boxed = new Integer[values.length];
                        for (int n = 0; n < values.length; n++) {
                            boxed[n] = Integer.valueOf(values[n]);
                        }
                        map.put(key, boxed);
                    } else if (cls == long[].class) {
                        Map map = (Map) this.target;
                        long[] values = (long[]) value;
                        Long[] boxed = new Long[values.length];
                        for (int n = 0; n < values.length; n++) {
                            boxed[n] = Long.valueOf(values[n]);
                        }
                        map.put(key, boxed);
                    } else if (cls == float[].class) {
                        Map map = (Map) this.target;
                        float[] values = (float[]) value;
                        Float[] boxed = new Float[values.length];
                        for (int n = 0; n < values.length; n++) {
                            boxed[n] = Float.valueOf(values[n]);
                        }
                        map.put(key, boxed);
                    } else if (cls == double[].class) {
                        Map map = (Map) this.target;
                        double[] values = (double[]) value;
                        Double[] boxed = new Double[values.length];
                        while (i < values.length) {
                            boxed[i] = Double.valueOf(values[i]);
                            i++;
                        }
                        map.put(key, boxed);
                    } else {
                        // Entries copied before the bad one stay in the map, so a failed call can
                        // leave it partly filled.
                        throw new IllegalArgumentException(String.format("Key %s has invalid type %s", key, cls));
                    }
                }
            }
        }
    }

    /**
     * Shows the selected trim range, seeks to its start and pauses playback.
     */
    public final void updateTrimRange(Number minValue, Number maxValue) {
        // Casts, not conversions: a Long or Float value throws ClassCastException.
        Integer min = (Integer) minValue;
        Integer max = (Integer) maxValue;
        ((TrimAudio) this.target).startTimeInput.setText("" + ((TrimAudio) this.target).mediaHelper.g(min.intValue()));
        ((TrimAudio) this.target).endTimeInput.setText("" + ((TrimAudio) this.target).mediaHelper.g(max.intValue()));

        ((TrimAudio) this.target).startTimeView.setText("" + (min.intValue() / 1000));
        ((TrimAudio) this.target).endTimeView.setText("" + (max.intValue() / 1000));

        ((TrimAudio) this.target).appState.setSelectedMinValue(min);
        ((TrimAudio) this.target).appState.setSelectedMaxValue(max);

        ((TrimAudio) this.target).mediaPlayer.seekTo(min.intValue());
        ((TrimAudio) this.target).videoView.pause();
        ((TrimAudio) this.target).mediaPlayer.pause();
        ((TrimAudio) this.target).loadingLayout.setVisibility(View.VISIBLE);
    }
}
