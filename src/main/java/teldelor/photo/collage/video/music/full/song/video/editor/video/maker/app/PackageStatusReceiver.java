/*
 * Handles the install-referrer broadcast. After checking the intent, its action and its extras, it
 * saves the receipt time and the referrer extra in the PrefsHelper preferences, then announces
 * ACTION_UPDATE_DATA through the BroadcastHub. The announcement works by hand on the hub's shared
 * state: under the lock on receivers it looks up the entries registered for the action in actions
 * and matches each entry's filter against the intent. It then queues one d_2 record holding all
 * matches in pendingBroadcasts and sends the hub's handler a message. SplashActivity adds and
 * removes its entries in this same state in onResume and onPause, so it is only listed while
 * resumed.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.BaseBundle;
import android.util.Log;

import androidx.activity.result.d_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import prefs.PrefsHelper;

import broadcast.BroadcastHub;
import broadcast.ReceiverEntry;

public class PackageStatusReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		String str = "ReferrerReceiver";

		if (intent == null) {
			Log.e(str, "Intent is null");
			return;
		}

		String action = intent.getAction();
		if (!"com.android.vending.INSTALL_REFERRER".equals(action)) {
			Log.e(str, "Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: " + action);
			return;
		}

		BaseBundle extras = intent.getExtras();
		if (intent.getExtras() == null) {
			Log.e(str, "No data in intent");
			return;
		}

		Context appContext = context.getApplicationContext();
		long currentTimeInMilli = new Date().getTime();

		SharedPreferences preferences = PrefsHelper.getPreferences(appContext.getApplicationContext());
		// Both keys are written only when absent, so a repeated broadcast keeps the first receipt
		// time and the first referrer.
		if (!preferences.contains("REFERRER_DATE")) {
			preferences.edit().putLong("REFERRER_DATE", currentTimeInMilli).apply();
		}

		Context applicationContext = context.getApplicationContext();
		String referrer = (String) extras.get("referrer");

		SharedPreferences preferences2 = PrefsHelper.getPreferences(applicationContext.getApplicationContext());
		if (!preferences2.contains("REFERRER_DATA")) {
			preferences2.edit().putString("REFERRER_DATA", referrer).apply();
		}
		BroadcastHub manager = BroadcastHub.getInstance(context);
		Intent updateIntent = new Intent("ACTION_UPDATE_DATA");

		// Deliver ACTION_UPDATE_DATA to every matching local receiver
		synchronized (manager.receivers) {
			// All reads of actions and of the entries' broadcasting flags happen inside this lock,
			// the same one SplashActivity takes while registering and unregistering.
			String updateAction = updateIntent.getAction();
			String resolveTypeIfNeeded = updateIntent.resolveTypeIfNeeded(manager.appContext.getContentResolver());
			Uri data = updateIntent.getData();
			String scheme = updateIntent.getScheme();
			Set<String> categories = updateIntent.getCategories();
			int flags = updateIntent.getFlags();

			// Flag bit 8 is Intent.FLAG_DEBUG_LOG_RESOLUTION; when it is set, every matching step
			// below is logged.
			boolean debug = (flags & 8) != 0;
			if (debug) {
				Log.v("LocalBroadcastManager", "Resolving type " + resolveTypeIfNeeded + " scheme " + scheme + " of intent " + updateIntent);
			}
			ArrayList actionList = (ArrayList) manager.actions.get(updateIntent.getAction());

			if (actionList != null) {
				if (debug) {
					Log.v("LocalBroadcastManager", "Action list: " + actionList);
				}

				ArrayList matchedEntries = null;
				for (int i2 = 0; i2 < actionList.size(); i2++) {
					ReceiverEntry entry = (ReceiverEntry) actionList.get(i2);
					if (debug) {
						Log.v("LocalBroadcastManager", "Matching against filter " + entry.filter);
					}
					// The broadcasting flag marks an entry already collected for this intent, so
					// an entry that appears more than once in the action list is still added only
					// once.
					if (entry.broadcasting) {
						if (debug) {
							Log.v("LocalBroadcastManager", "  Filter's target already added");
						}
					} else {
						// A non-negative result means the filter accepts the intent; the negative
						// codes stand for category (-4), action (-3), data (-2) and type (-1)
						// failures, as the log line below spells out.
						int match = entry.filter.match(updateAction, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
						if (match >= 0) {
							if (debug) {
								Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
							}

							// The list is created lazily, so matchedEntries stays null when
							// nothing matched and no record is queued.
							ArrayList collectedEntries = matchedEntries == null ? new ArrayList() : matchedEntries;
							collectedEntries.add(entry);

							entry.broadcasting = true;
							matchedEntries = collectedEntries;
						} else if (debug) {
							Log.v("LocalBroadcastManager", "  Filter did not match: " + (match != -4 ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action" : "category"));
						}
					}
				}

				if (matchedEntries != null) {
					// The flags are cleared before queuing so the next broadcast can match the
					// same entries again.
					for (int i3 = 0; i3 < matchedEntries.size(); i3++) {
						((ReceiverEntry) matchedEntries.get(i3)).broadcasting = false;
					}

					d_2 record = new d_2(10, updateIntent, matchedEntries);
					manager.pendingBroadcasts.add(record);

					// Message 1 is sent only when none is already waiting, so at most one such
					// message is pending at a time.
					boolean hasMessages = manager.handler.hasMessages(1);
					if (!hasMessages) {
						manager.handler.sendEmptyMessage(1);
					}
				}
			}
		}
	}
}
