/*
 * Splash screen that plays a Lottie animation, calls gatherConsent on a new d_2 with a
 * SplashCallback, and shows a progress bar meanwhile. While the activity is resumed it keeps
 * referrerReceiver registered for ACTION_UPDATE_DATA in the BroadcastHub. It does this by editing
 * the hub's receivers and actions maps directly under the lock on receivers, the same state
 * PackageStatusReceiver reads when it broadcasts. openNextScreen chooses StartScreen or
 * ActPermission from the current permission grants and finishes the splash. initAds starts ads
 * only when a network is available.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.MobileAds;

import receiver.DataUpdateReceiver;

import java.util.ArrayList;
import java.util.HashMap;

import flow.SplashCallback;

import androidx.activity.result.d_2;

import app.allevex.ui.NetworkAwareApplication;
import app.allevex.ui.RenderModeListener;
import app.allevex.ui.SplashAdLoader;

import broadcast.BroadcastHub;
import broadcast.ReceiverEntry;

public class SplashActivity extends Activity {
    /**
     * Created once per activity so that onPause removes, by identity, exactly the instance that
     * onResume registered.
     */
    public final DataUpdateReceiver referrerReceiver = new DataUpdateReceiver(7, this);
    public LottieAnimationView animationView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        animationView = findViewById(R.id.splash_animation_view);
        animationView.enableMergePathsForKitKatAndAbove(true);
        animationView.setAnimation(R.raw.splash_screen);
        animationView.addLottieOnCompositionLoadedListener(new RenderModeListener(this, 2));
        animationView.playAnimation();
        new d_2(this).gatherConsent(new SplashCallback(4, this));
        ((ProgressBar) findViewById(R.id.billionapp_simpleprogressbar)).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onResume() {
        // Register the receiver for ACTION_UPDATE_DATA with the local broadcaster
        BroadcastHub hub = BroadcastHub.getInstance(this);
        DataUpdateReceiver receiver = this.referrerReceiver;
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_DATA");
        synchronized (hub.receivers) {
            // Each registration is stored twice: in receivers under the receiver itself, so it can
            // be removed, and in actions once per filter action, so it can be found by matching
            // when a broadcast is sent.
            ReceiverEntry entry = new ReceiverEntry(receiver, filter);
            ArrayList entries = (ArrayList) hub.receivers.get(receiver);
            if (entries == null) {
                entries = new ArrayList<>(1);
                hub.receivers.put(receiver, entries);
            }
            entries.add(entry);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList actionEntries = (ArrayList) hub.actions.get(action);
                if (actionEntries == null) {
                    actionEntries = new ArrayList<>(1);
                    hub.actions.put(action, actionEntries);
                }
                actionEntries.add(entry);
            }
        }
        super.onResume();
    }

    @Override
    public final void onPause() {
        // Unregister the receiver and drop every action entry that points to it
        BroadcastHub hub = BroadcastHub.getInstance(this);
        DataUpdateReceiver receiver = this.referrerReceiver;
        HashMap receivers = hub.receivers;
        synchronized (receivers) {
            // Removing the receiver's key first hides it from later lookups. Each of its entries
            // is then marked dead, and every entry in the action lists that points to the same
            // receiver object is dropped. The loops walk backwards so that removals do not shift
            // indexes still to be visited.
            ArrayList entries = (ArrayList) hub.receivers.remove(receiver);
            if (entries != null) {
                for (int i = entries.size() - 1; i >= 0; i--) {
                    ReceiverEntry entry = (ReceiverEntry) entries.get(i);
                    entry.dead = true;
                    for (int j = 0; j < entry.filter.countActions(); j++) {
                        String action = entry.filter.getAction(j);
                        ArrayList actionEntries = (ArrayList) hub.actions.get(action);
                        if (actionEntries != null) {
                            for (int k = actionEntries.size() - 1; k >= 0; k--) {
                                ReceiverEntry other = (ReceiverEntry) actionEntries.get(k);
                                if (other.receiver == receiver) {
                                    other.dead = true;
                                    actionEntries.remove(k);
                                }
                            }
                            // An action with no entries left is removed from the map, so
                            // PackageStatusReceiver's lookup for it returns null and it queues
                            // nothing.
                            if (actionEntries.size() <= 0) {
                                hub.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    /**
     * Applies the same grant rules as ActPermission: all three READ_MEDIA permissions on API 33
     * and up, both storage permissions on 23 to 32, and none below 23. Any gap sends the user to
     * ActPermission instead of StartScreen, and the splash is finished either way, so Back cannot
     * return to it.
     */
    public final void openNextScreen() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= 33) {
            int checkSelfPermission1 = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");
            int checkSelfPermission2 = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO");
            int checkSelfPermission3 = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO");
            if (checkSelfPermission1 == PackageManager.PERMISSION_GRANTED && checkSelfPermission2 == PackageManager.PERMISSION_GRANTED && checkSelfPermission3 == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(this, StartScreen.class);
            } else {
                intent = new Intent(this, ActPermission.class);
            }
        } else if (Build.VERSION.SDK_INT < 23) {
            intent = new Intent(this, StartScreen.class);
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            intent = new Intent(this, StartScreen.class);
        } else {
            intent = new Intent(this, ActPermission.class);
        }
        startActivity(intent);
        finish();
    }

    public final void initAds() {

        try {
            // MobileAds.a is called only when a network is reported. Any exception from the check
            // or the call is rethrown wrapped in a RuntimeException instead of being swallowed.
            if (NetworkAwareApplication.isNetworkAvailable(this)) {
                MobileAds.a(this, new SplashAdLoader(this));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
