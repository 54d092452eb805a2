/*
 * Static values shared by every screen: request URLs fixed when the class loads, and mutable
 * settings, ad flags and counters that screens and tests set and read directly.
 */
package utils;

/**
 * App-wide values. The URLs point at the server named by the system property "jobs.server", by default
 * the backend stand-in on this machine; the other fields hold what SplashActivity reads from it.
 */
public class Constants {
    /**
     * The property is read once, at class load, so it must be set before Constants is first
     * touched; the tests parse its port to start their server.
     */
    public static final String baseUrl = System.getProperty("jobs.server", "http://localhost:8089/");
    public static final String deviceRegisterUrl = baseUrl + "api.php?device_register";
    public static final String appStatusUrl = baseUrl + "api.php?app_status";
    public static final String countryListUrl = baseUrl + "api.php?country_list";
    public static final String signUpUrl = baseUrl + "api.php?user_register";
    public static final String uploadResumeUrl = baseUrl + "api.php?upload_resume";
    /**
     * Ends with keyword= so that callers append the search text.
     */
    public static final String jobSearchUrl = baseUrl + "api.php?job_search&keyword=";

    public static String deviceId, androidId, advertisingId, appVersion, adsServices;
    public static String savedResumePath = "";
    public static int adClickLimit, allowMinute, devicePermissionCheck, intervalTimeSeconds, jobApplyByServer,
            deviceStatus;
    public static long maxSessionTime;
    /**
     * The ad switches are strings that start as "0"; a test that sets one to "1" must put it back,
     * because the values are static and outlive the test.
     */
    public static String splashScreenAds = "0", alertNativeAds = "0", nativeHomeAds = "0", appOpenAds = "0",
            nativeSearchAds = "0", nativeListAds = "0", skipLoginAds = "0", allListAds = "0", companyAds = "0",
            interstitialAds = "0", bannerAds = "0", adCountLimit = "0", adsClick = "0";
    /** Clicks counted toward the next interstitial, shared by every screen. */
    public static int adCount;
    public static boolean adsInitialized, splashInterstitialLoading;
}
