/*
 * Keeps the signed-in user and the session state in the private preferences file named by
 * prefName. A static instance, set in onCreate, lets other classes reach these helpers. Getters
 * fall back to false or an empty string when a key is missing. Setters write with apply(), so the
 * write to disk happens after the call returns.
 */
package com.belvenor.jobsinaustralia;

import android.app.Application;
import android.content.SharedPreferences;

import utils.Constants;
import utils.Prefs;

/** The application: the signed-in user and the session, kept in the prefName preferences. */
public class MyApplication extends Application {
    /**
     * Null until onCreate has run.
     */
    private static MyApplication instance;
    public final String prefName = "jobs_app";

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Ads are marked as ready only when the stored isAdsInitialize value is 1.
        if (Prefs.getInt("isAdsInitialize") == 1) initAds();
    }

    public void initAds() {
        // Only sets the shared flag in Constants.
        Constants.adsInitialized = true;
    }

    private SharedPreferences prefs() {
        return getSharedPreferences(prefName, MODE_PRIVATE);
    }

    public boolean isLogin() {
        return prefs().getBoolean("isLogin", false);
    }

    public boolean isJobProvider() {
        // Only user_type "2" counts as a job provider; a missing type reads as "" and gives false.
        return "2".equals(prefs().getString("user_type", ""));
    }

    /** Not getUserId(): android-all, which the app compiles against, has a hidden int Context.getUserId(). */
    public String getUserID() {
        return prefs().getString("user_id", "");
    }

    public String getUserName() {
        return prefs().getString("user_name", "");
    }

    public String getUserEmail() {
        return prefs().getString("user_email", "");
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs().edit().putBoolean("isLogin", loggedIn).apply();
    }

    public void setLoginSkipped(boolean skipped) {
        prefs().edit().putBoolean("isLoginSkipped", skipped).apply();
    }

    /**
     * All six keys go in one edit, so they are written together; logout passes six empty strings
     * to blank them.
     */
    public void saveUser(String id, String type, String name, String email, String countryId, String resume) {
        prefs().edit().putString("user_id", id).putString("user_type", type).putString("user_name", name)
                .putString("user_email", email).putString("user_coun_id", countryId)
                .putString("user_resume", resume).apply();
    }

    public void setLastSessionTime(long time) {
        prefs().edit().putLong("lastSessionTime", time).apply();
    }
}
