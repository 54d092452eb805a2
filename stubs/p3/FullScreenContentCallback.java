// Stand-in for Google Mobile Ads' FullScreenContentCallback.
package p3;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(j_2 error) {
    }
}
