/*
 * Throttles ad requests by time: a shared timestamp is set when an ad wait ends and is checked
 * before the next request.
 */
package utils;

public class AdHelper {
    private static long lastAdWait;

    /** Ads are initialised and app_interval_time_seconds have passed since the last ad wait ended. */
    public static boolean canRequestAd() {
        // The 1000L keeps the product long, so 30 seconds needs 30000 ms; lastAdWait starts at 0,
        // so the first check passes once ads are initialised.
        return Constants.adsInitialized
                && System.currentTimeMillis() - lastAdWait >= Constants.intervalTimeSeconds * 1000L;
    }

    public static void onAdWaitFinished() {
        lastAdWait = System.currentTimeMillis();
    }
}
