/*
 * Runs the app's home screen: it shows Search Jobs, Latest Jobs and a sign-in or sign-out link,
 * and onClick routes each tap to another screen, a logout dialog or an interstitial ad wait.
 * onCreate wires the views, sets the link text from the login state, starts a native ad load when
 * either native-ad flag in Constants is "1", and on newer Android asks for notification
 * permission. Ad and permission results come back through helper callbacks built with this
 * activity, which shares state with them through the public fields nativeAd and interstitialAd.
 * navigateToJobsScreen is the common exit to the jobs list, and onDestroy cancels a pending ad
 * wait and releases the ads.
 */
package com.belvenor.jobsinaustralia;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderFactory;
import com.google.android.gms.ads.internal.client.ClientApi;
import com.google.android.gms.ads.internal.client.ClientApiHolder;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderDelegate;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderDelegateBuilder;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.library.nativeAd.TemplateView;

import home.ExitDialog;
import home.InterstitialContentCallback;
import home.InterstitialLoadCallback;
import home.NativeAdListener;
import home.NativeAdLoadedListener;
import home.NativeLoadingRunnable;
import home.PermissionCallback;

import listeners.LogoutCancelListener;
import listeners.LogoutConfirmListener;

import utils.ActivitySetup;
import utils.AdHelper;
import utils.Constants;
import utils.PrefManager;

/**
 * Acts as its own click listener for the three tappable views, so onClick tells them apart by view
 * id.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    public Button searchJobsButton;
    public Button latestJobsButton;
    public TextView signInText;
    public MyApplication app;

    //FIREBASE ANALYTICS
    public FirebaseAnalytics analytics;

    //ADMOB ADs
    public NativeAd nativeAd;
    public TemplateView nativeAdTemplate;
    public LinearLayout nativePlaceholder, homeMainLayout;
    public InterstitialAd interstitialAd;
    /**
     * Static, so the delayed runnable reaches it through the class name; each onCreate replaces it
     * with a new dialog.
     */
    public static ProgressDialog progressDialog;
    /** Runs the ad wait after Latest Jobs; onDestroy drops what it still holds. */
    public Handler handler;

    /**
     * Holds the single permission used here; index 0 serves both the check and the launch.
     */
    public String[] permissions = new String[]{Manifest.permission.POST_NOTIFICATIONS};
    public final String tag = "HomeActivity";
    /**
     * Registered as a field initializer, so before onCreate runs, under a key made unique by the
     * activity's request counter; the grant or denial is delivered to PermissionCallback, which is
     * given this activity.
     */
    public ActivityResultLauncher permissionLauncher = activityResultRegistry.register(
            "activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, new ActivityResultContracts.RequestPermission(), new PermissionCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        new ActivitySetup(this);

        analytics = FirebaseAnalytics.getInstance(this);

        app = MyApplication.getInstance();

        hideSupportActionBar();

        progressDialog = new ProgressDialog(HomeActivity.this);

        signInText = findViewById(R.id.txt_signin);
        searchJobsButton = findViewById(R.id.btn_search_jobs);
        latestJobsButton = findViewById(R.id.btn_latest_jobs);
        nativeAdTemplate = findViewById(R.id.native_ad_template);
        homeMainLayout = findViewById(R.id.home_main_layout);
        nativePlaceholder = findViewById(R.id.native_placeholder);

        TextView txtNativeLoading = findViewById(R.id.txt_native_loading);

        // The link text follows the login state at creation time, and the same view later opens
        // either sign-in or the logout dialog.
        String btnText;
        if (app.isLogin())
            btnText = getResources().getString(R.string.home_btn_signout);
        else
            btnText = getResources().getString(R.string.home_btn_signin);
        // Wrapping the label in u tags makes Html.fromHtml return underlined text, so the label
        // looks like a link.
        signInText.setText(
                Html.fromHtml("<u>" + btnText + "</u>")
        );

        // A native ad is requested when either the home flag or the exit-dialog flag is "1", since
        // onBackPressed hands nativeAd to the exit dialog even when the home slot is off.
        if (Constants.nativeHomeAds.equals("1") || Constants.alertNativeAds.equals("1")) {
            if (Constants.nativeHomeAds.equals("1")) {
                // With the home slot on, showing the main layout is left to NativeLoadingRunnable
                // and the ad listeners; with only the exit-dialog flag on, the main layout is
                // shown at once.
                runOnUiThread(
                        new NativeLoadingRunnable(this)
                );
            } else {
                homeMainLayout.setVisibility(View.VISIBLE);
            }

            // Build the native ad loader and request an ad
            String admobId = getString(R.string.admob_native_id);
            // Each listener step has its own try, so a RemoteException in one still lets the other
            // listener be added and the loader be built.
            ClientApi adClient = ClientApiHolder.instance.clientApi;
            AdLoaderBuilderDelegate adLoaderBuilder = new AdLoaderBuilderFactory(adClient, this, admobId, new AdapterCreator()).create(this, false);
            try {
                adLoaderBuilder.setAdListener(new AdListenerWrapper(new NativeAdListener(this)));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to set AdListener.", e);
            }
            try {
                adLoaderBuilder.addNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(new NativeAdLoadedListener(this)));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to add google native ad listener", e);
            }
            AdLoader adLoader;
            try {
                // If building fails, an AdLoader over an empty delegate is used, so loadAd below
                // still has an object to call.
                adLoader = new AdLoader(this, adLoaderBuilder.build());
            } catch (RemoteException e) {
                AdsLog.error("Failed to build AdLoader.", e);
                EmptyAdLoaderDelegateBuilder emptyBuilder = new EmptyAdLoaderDelegateBuilder();
                adLoader = new AdLoader(this, new EmptyAdLoaderDelegate(emptyBuilder));
            }

            AdRequest.Builder builder = new AdRequest.Builder();
            adLoader.loadAd(new AdRequest(builder));
        } else {
            // Neither flag is "1", so no ad is requested and the main layout is shown directly.
            homeMainLayout.setVisibility(View.VISIBLE);
        }


        searchJobsButton.setOnClickListener(this);
        latestJobsButton.setOnClickListener(this);
        signInText.setOnClickListener(this);



        // ask for the notification permission until it has been stored as handled
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            // SDK_INT above S_V2 means API 33 or later. The flag is read under the key as written,
            // and while it is false or missing the check repeats on every onCreate.
            SharedPreferences prefs = MyApplication.getInstance().getSharedPreferences("com.belvenor.jobsinaustralia_preferences", Context.MODE_PRIVATE);

            if (!prefs.getBoolean("isPerimissionPostNotification", false)) {
                // check the notification permission
                int permission = ContextCompat.checkSelfPermission(this, permissions[0]);

                // Already granted: the grant is recorded through PrefManager and no system dialog
                // is shown.
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    PrefManager.setNotificationPermission(true);

                } else {
                    // Both rationale branches only log; in either case the system request is
                    // launched next.
                    boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS);
                    if (showRationale) {
                        Log.e(tag, "inside else first time don't allow");


                    } else {
                        Log.e(tag, "inside else 2nd time don't allow");
                        Log.e(tag, "if you don't want such deeply you can simply write else ");

                    }
                    permissionLauncher.launch(permissions[0]);

                }
            }
        }

    }



    /**
     * Opens the jobs list and finishes the home screen. A logged-in job provider goes to
     * JobProviderMainActivity and any other logged-in user to MainActivity, both with CLEAR_TOP
     * and both logging job_provider_screen_event; a guest goes to MainActivity without that flag
     * and logs latest_jobs_screen_event.
     */
    public final void navigateToJobsScreen() {
        if (app.isLogin()) {
            Intent intent;
            if (app.isJobProvider()) {
                intent = new Intent(getApplicationContext(), JobProviderMainActivity.class);
            } else {
                intent = new Intent(getApplicationContext(), MainActivity.class);
            }

            Bundle bundle = BundleKt.bundleOf
                    ("provider", "Job Provider Home");
            analytics.logEvent("job_provider_screen_event", bundle);

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        } else {

            Intent intent = new Intent(getApplicationContext(), MainActivity.class);

            Bundle bundle = BundleKt.bundleOf("latest", "Latest Jobs");

            analytics.logEvent("latest_jobs_screen_event", bundle);

            startActivity(intent);

            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps from any view other than the three checked below do nothing.
        int viewId = view.getId();
        if (viewId == R.id.btn_search_jobs) {
            Intent intent = new Intent(this, SearchAdvancedActivity.class);

            Bundle bundle = BundleKt.bundleOf("search_jobs", "Jobs Search");
            analytics.logEvent("search_jobs_screen_event", bundle);
            // Search opens on top without finishing, so Back returns here.
            startActivity(intent);
        } else if (viewId == R.id.btn_latest_jobs) {

            Log.e(tag, "CO_ADS_LOGIN: " + Constants.skipLoginAds);

            // The interstitial is skipped unless skipLoginAds is exactly "1" and AdHelper allows a
            // request. Any other value, including empty, navigates straight away.
            if (!Constants.skipLoginAds.equals("1") || !AdHelper.canRequestAd()) {
                navigateToJobsScreen();
            } else {
                Log.e(tag, "Interstitial Ads load Request is Starting....");

                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(builder);

                // The load runs in the background while the dialog blocks input; the runnable
                // below sees an ad only if interstitialAd has been set by the time it runs.
                InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest, new InterstitialLoadCallback(this));


                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Ad Loading.....");
                progressDialog.setCancelable(false);
                progressDialog.show();
                progressDialog.show();

                // Kept in a field so onDestroy can cancel the wait.
                handler = new Handler();
                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // Runs 6000 ms after the tap whether or not the load has finished, and
                        // AdHelper is told the wait ended before either branch.
                        AdHelper.onAdWaitFinished();

                        if (interstitialAd != null) {
                            HomeActivity.progressDialog.dismiss();
                            //Set the fullscreen callback
                            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(HomeActivity.this));
                            //Display the ad
                            interstitialAd.show(HomeActivity.this);

                            // Integer.parseInt throws NumberFormatException if Constants.adCountLimit
                            // is not a plain integer. When the count equals the interval, for
                            // example 3 == "3", it goes back to 1.
                            if (Constants.adCount == Integer.parseInt(Constants.adCountLimit)) {
                                Constants.adCount = 1;
                            }

                        } else {
                            // No ad in time: the dialog closes and the user goes straight to the
                            // jobs list. In the ad branch above, navigateToJobsScreen is not
                            // called from this runnable.
                            HomeActivity.progressDialog.dismiss();
                            navigateToJobsScreen();
                        }
                    }
                };
                // Example: a tap at time t shows the dialog at once and checks for an ad at t plus
                // 6 seconds.
                handler.postDelayed(r, 6000);

            }
        } else if (viewId == R.id.txt_signin) {

            // Logged out opens SignInActivity on top of this screen; logged in asks to confirm
            // logout.
            if (!app.isLogin()) {
                Intent intent = new Intent(getApplicationContext(), SignInActivity.class);
                Bundle bundle = BundleKt.bundleOf("sign_in", "Sign In Screen");
                analytics.logEvent("sign_in_screen_event", bundle);

                startActivity(intent);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);


                String title = getString(R.string.menu_logout);
                // Title and message are written straight into the builder's P params before the
                // buttons are added.
                alertDialog.P.mTitle = title;
                String msg = getString(R.string.logout_msg);
                alertDialog.P.mMessage = msg;

                // Confirm is handled by LogoutConfirmListener, which is given this activity; the
                // cancel listener takes no arguments.
                alertDialog.setPositiveButton(new LogoutConfirmListener(this));
                alertDialog.setNegativeButton(new LogoutCancelListener());
                alertDialog.show();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The ad wait and its dialog end with the screen. Ad references are released before
        // super.onDestroy().
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // The dialog is dismissed here only when a wait was started, since handler is set only
            // by a Latest Jobs tap that requests an interstitial.
            progressDialog.dismiss();
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (nativeAd != null) {
            // The native ad is released through destroy, but unlike interstitialAd the field
            // itself is not cleared.
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * onStart and onStop only call through to the superclass; being final, they cannot be
     * overridden in a subclass.
     */
    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        // Back always opens the exit dialog instead of finishing. nativeAd is passed only when
        // alertNativeAds is "1", and it may still be null if no ad has loaded.
        ExitDialog exitDialog = null;

        if (Constants.alertNativeAds.equals("1"))
            exitDialog = new ExitDialog(this, nativeAd);
        else
            exitDialog = new ExitDialog(this, null);

        // Whether the activity finishes is left to the dialog.
        exitDialog.show();
    }
}
