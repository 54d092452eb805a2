/*
 * Turns on SearchActivity's swipe-refresh indicator when run; it never turns it off.
 */
package callbacks;

import com.belvenor.jobsinaustralia.SearchActivity;

public class RefreshRunnable implements Runnable {
    private final SearchActivity activity;

    public RefreshRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
    }
}
