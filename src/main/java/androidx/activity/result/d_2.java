/*
 * Starts a consent request for an Activity and hands the loading work to a background executor.
 * The Activity constructor puts the activity in i and a RequestState taken from the activity's
 * RequestComponents in j. gatherConsent then builds the request parameters and queues a
 * RequestRunnable on the loader's executor. The three-argument constructor stores its values
 * unchecked, so gatherConsent throws ClassCastException unless i is an Activity and j is a
 * RequestState.
 */
package androidx.activity.result;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.e1_2;

import dispatch.DispatchCallback;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import listeners.RequestListener;

import loading.RequestLoader;

import params.RequestParameters;

import requests.DeviceChecks;
import requests.RequestComponents;
import requests.RequestState;

import runners.RequestRunnable;

/**
 * @noinspection unchecked
 */
public final class d_2 {
   public int h;
   public Object i;
   public Object j;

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

   public final void gatherConsent(DispatchCallback callback) {
      Activity activity = (Activity)this.i;
      ArrayList testDevices = new ArrayList();
      Context applicationContext = activity.getApplicationContext();
      testDevices.add("TEST-DEVICE-HASHED-ID");
      // The device counts as a test device if the environment check passes or if its hashed id
      // matches the single listed entry.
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
      // The success listener and the error callback both wrap the caller's callback, so the result
      // reaches it through one of them.
      RequestListener listener = new RequestListener(this, callback);
      DispatchCallback errorCallback = new DispatchCallback(2, callback);
      // The requested flag is set under the state's lock before the runnable is queued, so it is
      // already true when the work starts on the executor.
      synchronized (requestState.lock) {
         requestState.requested = true;
      }
      // execute only queues the runnable, so gatherConsent returns without waiting for any result.
      RequestLoader loader = requestState.loader;
      ((Executor) loader.executor).execute(new RequestRunnable(loader, requestActivity, parameters, listener, errorCallback, 3));
   }
}
