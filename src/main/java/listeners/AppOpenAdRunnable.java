package listeners;

import com.belvenor.jobsinaustralia.R;
import com.belvenor.jobsinaustralia.SplashActivity;

import p3.FullScreenContentCallback;
import p3.e_2;
import p3.j_2;

/** Loads and shows a full-screen ad, then opens the next screen. */
public class AppOpenAdRunnable implements Runnable {
    private final SplashActivity activity;

    public AppOpenAdRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        a4.a_2.b(activity, activity.getString(R.string.admob_interstitial_id), new e_2(new e_2.a_2()), new a4.b_2() {
            public void c(j_2 error) {
                activity.openNextScreen();
            }

            public void d(Object ad) {
                ((a4.a_2) ad).c(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        activity.openNextScreen();
                    }
                });
                ((a4.a_2) ad).e(activity);
            }
        });
    }
}
