package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file (FIRST_LAUNCH, REFERRER_DATE, REFERRER_DATA, counter).
 */
public final class PrefsHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
