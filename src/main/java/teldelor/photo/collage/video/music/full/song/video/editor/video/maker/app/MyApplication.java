/*
 * Application class that installs MultiDex support when its base context is attached and stores
 * the first-launch time in the PrefsHelper preferences. It also holds the public Movies, Pictures
 * and Music subfolders, which other code can pass to createFolder.
 */
package teldelor.photo.collage.video.music.full.song.video.editor.video.maker.app;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Date;

import prefs.PrefsHelper;

public class MyApplication extends MultiDexApplication {

	@Override
	public final void onCreate() {
		super.onCreate();
		SharedPreferences preferences = PrefsHelper.getPreferences(getApplicationContext());
		// The contains check makes the write happen once, so later launches keep the original
		// timestamp in milliseconds.
		if (!preferences.contains("FIRST_LAUNCH")) {
			preferences.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
		}
	}

	@Override
	public final void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install(this);
	}

	public static final File moviesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "TeldeLor");

	public static final File picturesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TeldeLor");
	public static final File musicFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "TeldeLor");

	public static void createFolder(String str) {
		File file = new File(str);
		// mkdirs runs only when the path is missing, and a false result is just logged, so callers
		// get no signal of failure.
		if (!file.exists() && !file.mkdirs()) {
			Log.e("Folder :: ", "Problem creating Image folder");
		}
	}
}
