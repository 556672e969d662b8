package androidx.activity.result;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.RemoteException;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.w_2;

import binding.ArgumentBinder;

import callbacks.LoadCallback;

import clicks.ClickHelper;
import clicks.ClickUtils;
import clicks.UrlLoadListener;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.e1_2;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.r6;
import com.google.android.gms.internal.ads.ss;
import com.google.android.gms.internal.ads.t6;
import com.google.android.gms.internal.ads.ws;

import dispatch.DispatchCallback;

import errors.StatusException;

import executors.MainThreadExecutor;

import futures.SettableResult;

import geometry.EdgeValues;

import handlers.EventHandler;
import handlers.StringHandler;

import input.KeyListenerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import listeners.RequestListener;

import loading.RequestLoader;

import params.RequestParameters;

import remote.RemoteInfo;

import requests.DeviceChecks;
import requests.RequestComponents;
import requests.RequestState;

import results.LoadResult;
import results.ResultRunnable;

import runnables.StatusRunnable;

import runners.RequestRunnable;

import services.ServiceRegistry;

import sql.SqlQuery;

import state.WorkState;

import styles.Styleables;

import tasks.CompletionListener;
import tasks.TaskHandle;
import tasks.TaskSource;

import text.EditTextHelper;

import webview.WebViewHolder;

import work.FailureState;
import work.OperationStatus;
import work.SuccessState;

/**
 * @noinspection unchecked
 */
public final class d_2 implements SqlQuery, OperationStatus, r6, ss, StringHandler, EventHandler, CompletionListener {
   public static d_2 k;
   public int h;
   public Object i;
   public Object j;

   /**
    * The int selects the variant. 20 gets an empty concurrent map and a counter starting at 0, 27
    * leaves both fields null, 29 gets two synchronized weak maps, and any other value gets a
    * holder plus a result that the initial state is pushed into.
    */
   public d_2(int h) {
      this.h = h;
      if (h == 20) {
         this.i = new ConcurrentHashMap();
         this.j = new AtomicInteger(0);
         return;
      }
      if (h == 27) {
         return;
      }
      if (h == 29) {
         this.i = Collections.synchronizedMap(new WeakHashMap());
         this.j = Collections.synchronizedMap(new WeakHashMap());
      } else {
         this.i = new w_2();
         this.j = new SettableResult();
         // This runs only after both fields are set, because j(...) casts i to w_2 and j to
         // SettableResult.
         this.j(OperationStatus.INITIAL_STATE);
      }
   }

   public d_2(int h, Object i, Object j) {
      this.h = h;
      this.i = i;
      this.j = j;
   }

   public d_2(Activity activity) {
      this.h = 15;
      this.i = activity;
      this.j = (RequestState) RequestComponents.from(activity).stateProvider.get();
   }

   public d_2(EditText editText) {
      this.h = 1;
      this.i = editText;
      this.j = new EditTextHelper(editText);
   }

   public d_2(TextView textView) {
      this.h = 2;
      // Throws NullPointerException here when textView is null.
      textView.getClass();
      this.i = textView;
   }

   public d_2(CardView cardView) {
      this.h = 4;
      this.j = cardView;
   }

   public d_2(androidx.fragment.app.r_2 fragment) {
      this.h = 9;
      this.i = new CopyOnWriteArrayList();
      this.j = fragment;
   }

   public d_2(WebViewHolder holder, String pawId) {
      this.h = 26;
      this.j = holder;
      this.i = pawId;
   }

   /**
    * Takes j before i, unlike the (h, i, j) constructor.
    */
   public d_2(Object j, Object i, int h) {
      this.h = h;
      this.j = j;
      this.i = i;
   }

   /**
    * Entries are read in pairs, so positions must hold at least as many entries as colors, and no
    * entry may be null.
    */
   public d_2(ArrayList colors, ArrayList positions) {
      this.h = 5;
      int size = colors.size();
      this.i = new int[size];
      this.j = new float[size];
      for (int index = 0; index < size; index++) {
         ((int[]) this.i)[index] = (Integer) colors.get(index);
         ((float[]) this.j)[index] = (Float) positions.get(index);
      }
   }

   /**
    * When getInfo fails the message stays null, and toString for kind 17 then returns null.
    */
   public d_2(RemoteInfo info) {
      this.h = 17;
      this.j = info;
      String message;
      try {
         message = info.getInfo();
      } catch (RemoteException e) {
         ws.e("", e);
         message = null;
      }
      this.i = message;
   }

   public d_2(String text) {
      this(12, text, null);
   }

   public d_2(String url, UrlLoadListener listener) {
      this.h = 19;
      this.i = url;
      this.j = listener;
   }

   /**
    * Two stops at 0.0 and 1.0.
    */
   public d_2(int startColor, int endColor) {
      this.h = 5;
      this.i = new int[]{startColor, endColor};
      this.j = new float[]{0.0F, 1.0F};
   }

   /**
    * Three stops at 0.0, 0.5 and 1.0.
    */
   public d_2(int startColor, int centerColor, int endColor) {
      this.h = 5;
      this.i = new int[]{startColor, centerColor, endColor};
      this.j = new float[]{0.0F, 0.5F, 1.0F};
   }


   /**
    * With this argument order, j is nl(18) and i is nl().
    */
   public static d_2 l() {
      return new d_2(new nl(18), new nl(), 22);
   }

   @Override
   public final String toString() {
      switch (this.h) {
         case 7:
            String lower = String.valueOf((EdgeValues) this.i);
            String upper = String.valueOf((EdgeValues) this.j);
            // The 20 is the two fixed labels, 13 plus 7 characters.
            return (new StringBuilder(lower.length() + 20 + upper.length())).append("Bounds{lower=").append(lower).append(" upper=").append(upper).append("}").toString();
         case 17:
            return (String) this.i;
         default:
            return super.toString();
      }
   }

   /**
    * Arguments bind to 1-based positions, so args[0] goes to position 1. A null array binds
    * nothing.
    */
   @Override
   public final void b(ArgumentBinder binder) {
      Object[] args = (Object[])this.j;
      if (args == null) {
         return;
      }

      int length = args.length;

      for(int index = 0; index < length; ++index) {
         Object arg = args[index];
         int position = index + 1;
         if (arg == null) {
            binder.bindNull(position);
         } else if (arg instanceof byte[]) {
            binder.bindBlob(position, (byte[])arg);
         } else {
            boolean isFloat = arg instanceof Float;
            long longValue;
            double doubleValue;
            if(isFloat) {
               doubleValue = ((Float)arg).floatValue();
               binder.bindDouble(position, doubleValue);
            } else if (arg instanceof Double) {
               doubleValue = ((Double)arg).doubleValue();
               binder.bindDouble(position, doubleValue);
            } else {
               // Starts at 0 so that Boolean false binds 0 and true binds 1.
               longValue = 0L;
               if (arg instanceof Long) {
                   longValue = (Long)arg;
               } else if (arg instanceof Integer) {
                  longValue = (long)((Integer)arg).intValue();
               } else if (arg instanceof Short) {
                  longValue = (long)((Short)arg).shortValue();
               } else if (arg instanceof Byte) {
                  longValue = (long)((Byte)arg).byteValue();
               } else if (arg instanceof String) {
                  // bindString takes the value first and the position second, unlike the other
                  // bind calls.
                  binder.bindString((String)arg, position);
                  // Skips bindLong, since the string is already bound.
                  continue;
               } else if(arg instanceof Boolean) {
                   if ((Boolean) arg) {
                      longValue = 1L;
                   }
               } else {
                  // Arguments before the unsupported one stay bound when this throws.
                  throw new IllegalArgumentException("Cannot bind " + arg + " at index " + position + " Supported types: null, byte[], float, double, long, int, short, byte, string");
               }
               binder.bindLong(position, longValue);
            }
         }
      }
   }

   public final void c(DispatchCallback callback) {
      Activity activity = (Activity)this.i;
      ArrayList testDevices = new ArrayList();
      Context applicationContext = activity.getApplicationContext();
      testDevices.add("TEST-DEVICE-HASHED-ID");
      boolean isTestDevice = DeviceChecks.isTestEnvironment() || testDevices.contains(DeviceChecks.getHashedDeviceId(applicationContext));
      e1_2 debugSettings = new e1_2(0);
      debugSettings.h = isTestDevice;
      debugSettings.i = 0;
      RequestParameters parameters = new RequestParameters();
      parameters.flag = false;
      parameters.tag = null;
      parameters.debugSettings = debugSettings;
      RequestState requestState = (RequestState) this.j;
      Activity requestActivity = (Activity)this.i;
      RequestListener listener = new RequestListener(this, callback);
      DispatchCallback errorCallback = new DispatchCallback(2, callback);
      // The requested flag is set under the state's lock before the load is queued on the loader's
      // executor.
      synchronized (requestState.lock) {
         requestState.requested = true;
      }
      RequestLoader loader = requestState.loader;
      ((Executor) loader.executor).execute(new RequestRunnable(loader, requestActivity, parameters, listener, errorCallback, 3));
   }

   @Override
   public final boolean d(String value) {
      ClickHelper helper = ClickUtils.HELPER;
      ClickUtils utils = ServiceRegistry.INSTANCE.clickUtils;
      ClickUtils.open((Context)this.i, (String)this.j, value);
      // Reports the value as handled whatever open does.
      return true;
   }

   @Override
   public final String a() {
      return (String) this.i;
   }

   public final KeyListener e(KeyListener listener) {
      // A NumberKeyListener is returned unchanged; every other listener is wrapped.
      return !(listener instanceof NumberKeyListener)?((KeyListenerHelper)((EditTextHelper)this.j).impl).wrap(listener):listener;
   }

   public final void f(AttributeSet attrs, int defStyleAttr) {
      EditText editText = (EditText)this.i;
      Context context = editText.getContext();
      TypedArray array;
      boolean enabled = true;
      array = context.obtainStyledAttributes(attrs, Styleables.EDIT_TEXT, defStyleAttr, 0);

      // Attribute index 14 defaults to true. The array is recycled in finally, even if reading it
      // throws.
      try {
         if (array.hasValue(14)) {
            enabled = array.getBoolean(14, true);
         }
      } finally {
         array.recycle();
      }

      ((KeyListenerHelper) ((EditTextHelper)this.j).impl).setEnabled(enabled);
   }

   public final void j(WorkState newState) {
      w_2 holder = (w_2)this.i;
      boolean wasUnset = false;
      // The state swap runs under holder.a. The main-thread post happens only when the previous
      // state was w_2.k, and it is made outside the lock.
      synchronized (holder.a) {
         if (holder.f == w_2.k) {
            wasUnset = true;
         }

         holder.f = newState;
      }

      if (wasUnset) {
         MainThreadExecutor.getInstance().postToMainThread(holder.j);
      }

      // Only success and failure states settle the result; any other state leaves it pending.
      if(newState instanceof SuccessState) {
         ((SettableResult) this.j).set((SuccessState)newState);
      } else if(newState instanceof FailureState) {
         FailureState failure = (FailureState)newState;
          ((SettableResult) this.j).setError(failure.cause);
      }

   }

   public final void g(String error) {
      ws.g("Failed to generate query info for the tagging library, error: ".concat(String.valueOf(error)));
      // Escape the error text so it stays inside the quoted script literal
      String escapedError = String.valueOf(error).replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
      // The message is posted with target origin '*'.
      String script = String.format("window.postMessage({'paw_id': '%1$s', 'error': '%2$s'}, '*');", (String) this.i, escapedError);
      ((WebViewHolder) this.j).webView.evaluateJavascript(script, null);
   }

   @Override
   public final void n(t6 failure) {
      String details = failure.toString();
      ws.g("Failed to load URL: " + (String) this.i + "\n" + details);
      ((UrlLoadListener) this.j).onLoaded(null);
   }

   public final void h(LoadResult result) {
      int status = result.status;
      // Status 0 posts the value; any other status posts the code. Both callbacks run on the
      // handler's thread.
      if(status == 0) {
         LoadCallback callback = (LoadCallback) this.i;
         Handler handler = (Handler) this.j;
         handler.post(new ResultRunnable(this, callback, result.value, 0));
      } else {
         LoadCallback callback = (LoadCallback) this.i;
         Handler handler = (Handler) this.j;
         handler.post(new StatusRunnable(this, callback, status, 2));
      }
   }

   public final void i(int left, int top, int right, int bottom) {
      ((CardView) this.j).k.set(left, top, right, bottom);
      CardView cardView = (CardView) this.j;
      CardView.a(cardView, left + ((CardView)this.j).j.left, top + ((CardView)this.j).j.top, right + ((CardView)this.j).j.right, bottom + ((CardView)this.j).j.bottom);
   }

   @Override
   public final void m(TaskHandle task) {
      ((Map) ((d_2) this.j).j).remove((TaskSource) this.i);
   }

   public final void k(boolean all, Status status) {
      HashMap pending;
      // Each map is copied under its own lock, so the loops and fail calls below run without
      // holding either lock.
      synchronized ((Map) this.i) {
         pending = new HashMap((Map) this.i);
      }
      HashMap sources;
      synchronized ((Map) this.j) {
         sources = new HashMap((Map) this.j);
      }

      for (Map.Entry entry : (Set<Map.Entry>) pending.entrySet()) {
         if (all || (Boolean) entry.getValue()) {
            c.w(entry.getKey());
            throw null;
         }
      }

      // With all set, every source fails; otherwise only entries whose value is true fail.
      for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
         if (!all && !((Boolean) entry.getValue()).booleanValue()) {
            continue;
         }

         ((TaskSource) entry.getKey()).fail(new StatusException(status));
      }
   }

}
