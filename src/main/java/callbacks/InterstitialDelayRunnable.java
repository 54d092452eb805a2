/*
 * Runs when the wait for an interstitial ends: it records the end of the wait and closes the
 * loading dialog. It then shows the interstitial if one is loaded. Otherwise it opens the job's
 * details at once.
 */
package callbacks;

import com.belvenor.jobsinaustralia.SearchActivity;

import models.Job;

import utils.AdHelper;

/** After the ad wait: shows the loaded interstitial, which opens the job when dismissed, or opens the job. */
public class InterstitialDelayRunnable implements Runnable {
    private final SearchActivity activity;
    private final Job job;

    public InterstitialDelayRunnable(SearchActivity activity, Job job) {
        this.activity = activity;
        this.job = job;
    }

    @Override
    public void run() {
        // AdHelper is told the wait is over before anything else, whichever way the job then
        // opens.
        AdHelper.onAdWaitFinished();
        activity.loadingDialog.dismiss();
        // Null when no ad has loaded or the last load failed, as set by InterstitialLoadCallback.
        if (activity.interstitialAd != null) {
            // The callback is set before show so that dismissing the ad opens this job.
            activity.interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(activity, job));
            activity.interstitialAd.show(activity);
        } else activity.openJobDetails(job);
    }
}
