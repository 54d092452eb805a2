package home;

import com.belvenor.jobsinaustralia.HomeActivity;

import p3.j_2;

public class InterstitialLoadCallback extends a4.b_2 {
    private final HomeActivity activity;

    public InterstitialLoadCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(j_2 error) {
        activity.interstitialAd = null;
    }

    @Override
    public void d(Object ad) {
        activity.interstitialAd = (a4.a_2) ad;
    }
}
