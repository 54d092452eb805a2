package callbacks;

import com.belvenor.jobsinaustralia.SearchActivity;

import models.Job;

import p3.FullScreenContentCallback;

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
