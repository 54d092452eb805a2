/*
 * Holds the job that was clicked before the ad and opens its details from SearchActivity when the
 * user closes the ad. Only dismissal is handled here.
 */
package callbacks;

import com.belvenor.jobsinaustralia.SearchActivity;
import com.google.android.gms.ads.FullScreenContentCallback;

import models.Job;

/** Opens the clicked job once the interstitial is dismissed. */
public class InterstitialShowCallback extends FullScreenContentCallback {
    private final SearchActivity activity;
    private final Job job;

    public InterstitialShowCallback(SearchActivity activity, Job job) {
        this.activity = activity;
        this.job = job;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.openJobDetails(job);
    }
}
