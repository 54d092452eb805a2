/*
 * Thin static wrappers over the application's default preferences, which are fetched afresh on
 * each call.
 */
package utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.belvenor.jobsinaustralia.MyApplication;

/** The app's default preferences. */
public class Prefs {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    public static int getInt(String key) {
        // A missing key reads as 0.
        return prefs().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        // apply updates memory at once, so a getInt that follows sees the value before the disk
        // write ends.
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
