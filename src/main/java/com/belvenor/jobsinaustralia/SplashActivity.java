/*
 * Starts the app and routes to the next screen. onCreate may request a splash interstitial ad and
 * reads ANDROID_ID into Constants. When online, it runs AdvertisingIdTask, which reads the
 * advertising ID off the main thread and then sends both IDs to the device-register URL with a
 * DeviceRegisterCallback. fetchAppConfig requests the app status for Constants.deviceId, copies
 * the returned settings into Constants and Prefs, and may reset the stored login. It then either
 * blocks an unverified device with a dialog or hands off to one of three runnables. openNextScreen
 * picks the update screen or home by version. The steps share state through static Constants
 * fields and Prefs.
 */
package com.belvenor.jobsinaustralia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import callback.ResponseCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.analytics.FirebaseAnalytics;

import http.HttpTask;

import java.io.IOException;

import listeners.AppOpenAdRunnable;
import listeners.DeviceRegisterCallback;
import listeners.NextScreenRunnable;
import listeners.SplashInterstitialRunnable;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Constants;
import utils.ForceCloseListener;
import utils.NetworkUtils;
import utils.Prefs;
import utils.TimeUtils;

public class SplashActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    // For Logging
    public final String TAG = "SplashActivity";
    /**
     * Assigned in onCreate from the default shared preferences. This class does not read from it.
     */
    public SharedPreferences sp;
    // Google Ads
    public FirebaseAnalytics analytics;
    /**
     * Holds the most recently loaded interstitial. Load failure and onDestroy set it back to null.
     */
    public InterstitialAd interstitialAd;
    /**
     * Used in fetchAppConfig for ad setup, session preferences and the login reset.
     */
    public MyApplication app;

    @Override
    public final void onDestroy() {
        // Dropping the reference lets the ad object be collected along with this activity.
        if (interstitialAd != null)
            interstitialAd = null;
        super.onDestroy();
    }
    @SuppressLint("HardwareIds")
    @Override
    public final void onCreate(Bundle bundle) {
        // requestWindowFeature must run before setContentView, or the platform rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        analytics = FirebaseAnalytics.getInstance(SplashActivity.this);
        setContentView(R.layout.activity_splash);

        // this is to set notification bar color
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        app = MyApplication.getInstance();
        //=========== SET VARIABLES ===========//
        Constants.splashInterstitialLoading = loadInterstitialAd();
        sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Setup Device ID
        Constants.androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Offline, the device is not registered at all. No retry is scheduled here.
        if (NetworkUtils.isConnected(this))
            new AdvertisingIdTask().execute();
        else Toast.makeText(getApplicationContext(), "Network not available!", Toast.LENGTH_SHORT).show();


    }

    @SuppressLint("StaticFieldLeak")
    public final class AdvertisingIdTask extends AsyncTask<String, Void, String> {
        /**
         * Runs on a background thread because the advertising-ID lookup blocks. It returns null
         * when the user has limited ad tracking or when the lookup throws one of the three listed
         * exceptions.
         */
        public final String doInBackground(String[] params) {
            AdvertisingIdClient.Info advertisingIdInfo = null;
            String advertisingId = null;
            try {
                advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                if (advertisingIdInfo.isLimitAdTrackingEnabled()) {
                    Log.d(TAG, "sorry not found GUID");
                    return advertisingId;
                }
                advertisingId = advertisingIdInfo.getId();
                return advertisingId;
            } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
                return advertisingId;
            }
        }

        public final void onPostExecute(String result) {
            // Mapping null to "" keeps the query string free of the literal text "null". The empty
            // value is then sent as devi_advertising_id.
            if (result == null) result = "";
            Constants.advertisingId = result;
            Log.d(TAG, "ADVERTISING_ID: " + Constants.advertisingId + " ANDROID_ID: " + Constants.androidId);
            // Both IDs are appended directly to the URL as query parameters after the
            // device-register URL's own parameters.
            HttpTask appConfigTask = HttpTask.create(Constants.deviceRegisterUrl + "&devi_advertising_id=" + Constants.advertisingId + "&devi_android_id=" + Constants.androidId);
            appConfigTask.method = "GET";//HTTP request method
            appConfigTask.timeout = 120000;//HTTP connection timeout
            appConfigTask.resultCallback = new DeviceRegisterCallback(SplashActivity.this);
            // execute the task
            appConfigTask.execute();
        }
    }

    // Interstitial Ads Load
    public final boolean loadInterstitialAd() {
        // Prefs holds 0 or 1 here, as written by fetchAppConfig. A value of 0 skips the request
        // and returns false.
        if (Prefs.getInt("isSplashInterstitialAds") != 0) {
            Log.e(TAG, "Interstitial Ads load Request is Starting....");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequest = new AdRequest(requestBuilder);
            //============ START FOR GOOGLE PROVIDE ============//
            InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.d(TAG, "onAdFailedToLoad: " + adError);
                    interstitialAd = null;
                }

                // A newer ad replaces any earlier one, so only the latest is kept.
                public void onAdLoaded(InterstitialAd ad) {
                    if (interstitialAd != null) interstitialAd = null;
                    interstitialAd = ad;
                }
            });
            //============ END FOR GOOGLE PROVIDE ============//
            return true;
        }
        return false;
    }

    public final void onPause() {
        super.onPause();
    }

    public final void onResume() {
        super.onResume();
    }

    /**
     * Opens the update screen only when the server version is above 2.7. For example, "2.8",
     * "2.10" or "2.7.1" open the update screen, while "2.7", "2.6" or null go home. Versions
     * compare part by part as integers, so a non-numeric part throws NumberFormatException.
     */
    public final void openNextScreen() {

        /*=========== CHECK IS NEW APP VERSION AVAILABLE ==========*/
        String serverAppVersion = Constants.appVersion;

        // The equals check and the null check both run before compareVersions, so null never
        // reaches split. "3" against "2.7" compares 3 with 2 at the first part and opens the
        // update screen. "2.7.0" pads "2.7" with 0 and compares equal, so it goes home.
        if (!"2.7".equals(serverAppVersion) && serverAppVersion != null && (compareVersions(serverAppVersion, "2.7") > 0)) {
            // Open New Version App Screen
            Intent updateYourApp = new Intent(getApplicationContext(), UpdateYourApp.class);
            Bundle bundle = new Bundle();
            bundle.putString("version_name", Constants.appVersion);
            bundle.putString("update", "Update App");
            analytics.logEvent("update_screen_event", bundle);
            updateYourApp.putExtras(bundle);
            startActivity(updateYourApp);
            // The transition is applied after startActivity and before finish, so both activities
            // animate together.
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        } else {
            // Open Main Dashboard Activity
            Intent mainActivity = new Intent(getApplicationContext(), HomeActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("home", "App Home");
            analytics.logEvent("home_screen_event", bundle);
            startActivity(mainActivity);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }
    }

    /** Compares dotted versions part by part, a missing part counting as 0: "2.10" is above "2.7". */
    static int compareVersions(String version, String other) {
        // split takes a regex, so the dot is escaped. An unescaped "." would match every character
        // and leave no parts.
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            // A side with fewer parts counts as 0 at each missing index. "2.7" against "2.7.1"
            // compares 0 with 1 at index 2 and returns a negative value.
            int diff = Integer.compare(i < parts.length ? Integer.parseInt(parts[i]) : 0,
                    i < otherParts.length ? Integer.parseInt(otherParts[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    public final void fetchAppConfig() {
        /*========== HTTP AppAsyncTask to CHECK APP STATUS ==========*/
        HttpTask appConfigTask = HttpTask.create(Constants.appStatusUrl + "&devi_id=" + Constants.deviceId);
        appConfigTask.method = "GET";//HTTP request method
        appConfigTask.timeout = 120000;//HTTP connection timeout
        appConfigTask.resultCallback = new ResponseCallback() {
            public final void onStart() {
                // Before Network call, preExecute
            }

            // Each getJSONObject, getString and getInt throws JSONException if its key is missing.
            // That exception leaves onSuccess with only the earlier values stored.
            public final void onSuccess(JSONObject data) throws JSONException {
                // AppAsyncTask completed successfully, handle success
                JSONObject response = data.getJSONObject("JOBS_APP");
                if (response.getString("status").equals("ok")) {
                    // Only the first element of the data array is read.
                    JSONObject config = response.getJSONArray("data").getJSONObject(0);
                    Constants.appVersion = config.getString("app_version");
                    Constants.adClickLimit = config.getInt("app_limit_on_adclick");
                    Constants.allowMinute = config.getInt("app_allow_minute");
                    Constants.maxSessionTime = config.getLong("app_max_session_time");
                    Constants.devicePermissionCheck = config.getInt("app_device_permission_check");
                    Constants.intervalTimeSeconds = config.getInt("app_interval_time_seconds");
                    Constants.jobApplyByServer = config.getInt("app_job_apply_by_server");
                    Prefs.putInt("isCountryId", config.getInt("coun_id"));
                    Prefs.putString("isCountryName", config.getString("coun_name"));
                    Prefs.putString("isOneSignalAppId", config.getString("app_onesignal_app_id"));
                    Prefs.putString("isOneSignalApiKey", config.getString("app_onesignal_api_key"));
                    /*========== For Google Ads ==========*/
                    Constants.adsServices = config.getString("app_ads_services");
                    Constants.interstitialAds = config.getString("app_ads_interstitial");
                    Constants.splashScreenAds = config.getString("app_splash_screen");
                    Constants.alertNativeAds = config.getString("app_ads_alert_native");
                    Constants.nativeHomeAds = config.getString("app_ads_native_home");
                    Constants.appOpenAds = config.getString("app_ads_open");
                    Constants.nativeSearchAds = config.getString("app_ads_native_search");
                    Constants.nativeListAds = config.getString("app_ads_native_list");
                    Constants.skipLoginAds = config.getString("app_ads_skip_login");
                    Constants.allListAds = config.getString("app_ads_all_list");
                    Constants.companyAds = config.getString("app_ads_company");
                    Constants.bannerAds = config.getString("app_ads_banner");
                    Constants.adCountLimit = config.getString("app_ad_count_limit");
                    Constants.adsClick = config.getString("app_ads_click");
                    // This value is overwritten further down in this method, once the splash ad is
                    // decided.
                    Prefs.putInt("isSplashInterstitialAds", config.getInt("app_splash_screen"));
                    Prefs.putInt("isAppOpenAds", config.getInt("app_ads_open"));
                    Log.e(TAG, "APP OPEN ADS: " + Constants.appOpenAds);
                    // If devi_id is absent, Constants.deviceStatus keeps whatever value it had
                    // before.
                    if (config.has("devi_id")) {
                        config.getString("devi_location");
                        Constants.deviceStatus = config.getInt("devi_status");
                    }

                    // When the server sends no app_ads_initialize, the stored flag defaults to 1.
                    // Ads are then initialized here unless Constants.adsInitialized already says
                    // they were.
                    if (config.has("app_ads_initialize")) {
                        Prefs.putInt("isAdsInitialize", config.getInt("app_ads_initialize"));
                    } else {
                        Prefs.putInt("isAdsInitialize", 1);
                        if (!Constants.adsInitialized) {
                            app.initAds();
                        }
                    }

                    // A stored lastSessionTime of 0 means none was recorded, so the current time
                    // stands in for it.
                    long curSessionRunTime = TimeUtils.getCurrentTime();
                    long lastSessionTime = app.getSharedPreferences(app.prefName, MODE_PRIVATE).getLong("lastSessionTime", 0);
                    if (lastSessionTime == 0) lastSessionTime = TimeUtils.getCurrentTime();//set LastSessionRunTime = currentSession
                    long sessionDuration = TimeUtils.getDifference(curSessionRunTime, lastSessionTime);
                    // When the elapsed time reaches maxSessionTime, the login and skip flags are
                    // cleared, the six stored user fields are blanked, and the stored session time
                    // goes back to 0.
                    if (sessionDuration >= Constants.maxSessionTime) {
                        Log.d(TAG, "Session Reset");
                        // Set User LogIn Status = false first time
                        app.setLoggedIn(false);
                        app.setLoginSkipped(false);

                        app.saveUser("", "", "", "", "", "");

                        // Finally delete lastSessionRunnigTime
                        app.setLastSessionTime(0);
                    }
                    // IF Device NOT Verified
                    if (Constants.deviceStatus == 0 && Constants.devicePermissionCheck > 0) {
                        Log.e(TAG, "DEVICE NOT VERIFIED");
                        // Device not verified, so exit or block user here with warning dialog
                        Context appContext = SplashActivity.this;
                        // Title, icon and message are set on the builder's parameters. The only
                        // button's listener receives this activity as its context.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(appContext);
                        alertDialogBuilder.P.mTitle = getString(R.string.app_name);
                        alertDialogBuilder.P.mIconId = R.mipmap.ic_launcher;
                        alertDialogBuilder.P.mMessage = "Your device has been permanently blocked due to baseless activity, you have no permission to use this app.";
                        alertDialogBuilder.setPositiveButton("Force Close", new ForceCloseListener(appContext));
                        alertDialogBuilder.show();
                    } else {
                        //============ START GOOGLE AD PROVIDE ============//
                        Log.d(TAG, "isSplashInterstitialAds: " + Prefs.getInt("isSplashInterstitialAds"));
                        Log.d(TAG, "ADS SERVICES: " + Constants.adsServices + " FULL SCREEN ADS: " + Constants.splashScreenAds + " APP OPEN ADS: " + Constants.appOpenAds);
                        // Exactly one runnable is posted. The splash interstitial wins when both
                        // it and the app-open ad are "1". Any other values go straight to
                        // NextScreenRunnable.
                        if (Constants.splashScreenAds.equals("1")) {
                            runOnUiThread(new SplashInterstitialRunnable(SplashActivity.this));
                        } else if (Constants.appOpenAds.equals("1")) {
                            runOnUiThread(new AppOpenAdRunnable(SplashActivity.this));
                        } else runOnUiThread(new NextScreenRunnable(SplashActivity.this));
                        //============ END GOOGLE AD PROVIDE ============//
                    }
                    // If onCreate skipped the request because the stored flag was 0, and the
                    // server now enables splash ads, the flag is set to 1 and a load starts now.
                    // In every other case the flag is stored as 0, including when a load already
                    // started.
                    if (!Constants.splashInterstitialLoading && !Constants.splashScreenAds.equals("0")) {
                        Prefs.remove("isSplashInterstitialAds");
                        Prefs.putInt("isSplashInterstitialAds", 1);
                        loadInterstitialAd();
                    } else {
                        Prefs.remove("isSplashInterstitialAds");
                        Prefs.putInt("isSplashInterstitialAds", 0);
                    }
                }
            }

            public final void onComplete() {

            }
        };
        appConfigTask.execute();
    }
}
