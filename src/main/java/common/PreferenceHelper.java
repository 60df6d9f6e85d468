/*
 * Reads and writes boolean flags in one private preference file. A key that was never written
 * reads as false.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's flags (onboarding and language pages seen, billing page at start), kept in the app's
 * preference file removeAdsPref.
 */
public final class PreferenceHelper {
    public final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        this.preferences = context.getSharedPreferences("removeAdsPref", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return this.preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, while the value in memory changes at once.
        this.preferences.edit().putBoolean(key, value).apply();
    }
}
