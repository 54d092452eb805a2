/*
 * Writes one flag to the default preferences of the application instance.
 */
package utils;

import android.preference.PreferenceManager;

import com.belvenor.jobsinaustralia.MyApplication;

public class PrefManager {
    /** Stored where HomeActivity reads it, so the notification permission is not asked again. */
    public static void setNotificationPermission(boolean granted) {
        // The key must stay spelt exactly as HomeActivity reads it; apply writes to disk in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit()
                .putBoolean("isPerimissionPostNotification", granted).apply();
    }
}
