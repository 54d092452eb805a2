/*
 * Tests SearchActivity's paged results, pull-to-refresh and row clicks against the server, and its
 * view for a search with no results.
 */
package com.belvenor.jobsinaustralia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import utils.Constants;

public class SearchActivityTest extends ServerTestBase {
    private SearchActivity search(String query) throws InterruptedException {
        Intent intent = new Intent(MyApplication.getInstance(), SearchActivity.class)
                .putExtra("search_query", query).putExtra("city_id", "1");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Returns once the first reply is shown, either as rows or as the not-found view.
        waitFor(() -> search.jobsAdapter.getItemCount() > 0 || search.notFoundLayout.getVisibility() == View.VISIBLE);
        return search;
    }

    @Test
    public void listsJobsPageByPageAndOpensOne() throws Exception {
        // Set before the screen is built so that it adds a banner; the value is static, so it is
        // reset to "0" further down.
        Constants.bannerAds = "1";
        SearchActivity search = search("developer");
        assertEquals(10, search.jobsAdapter.getItemCount());
        View row = search.jobsList.getChildAt(0);
        assertEquals(search.jobsAdapter.items.get(0).title, ((TextView) row.findViewById(R.id.job_title)).getText());
        assertEquals("Sydney", ((TextView) row.findViewById(R.id.job_city)).getText());

        // Selecting the last of the 10 rows requests the next page; 10 plus 1 more row gives the
        // 11 in totalRecords.
        search.jobsList.setSelection(9);
        // The wait requires that no null entry remains in items, not only that the count is 11.
        waitFor(() -> search.jobsAdapter.getItemCount() == 11 && !search.jobsAdapter.items.contains(null));
        assertEquals(11, search.totalRecords);

        search.jobsList.setSelection(0);
        waitFor(() -> search.jobsList.getFirstVisiblePosition() == 0);
        // A touch down at y 10 followed by a move to y 400 makes the pull-down drag that starts a
        // refresh, which reloads the first page of 10.
        search.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        search.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(0, 90, MotionEvent.ACTION_MOVE, 50, 400, 0));
        waitFor(() -> search.jobsAdapter.getItemCount() == 10 && !search.refreshLayout.isRefreshing());
        // With bannerAds at "1", the ad container holds one view after the refresh.
        assertEquals(1, search.adContainer.getChildCount());
        Constants.bannerAds = "0";
        search.jobsList.getChildAt(0).performClick();
        Intent job = shadowOf(search).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(search.jobsAdapter.items.get(0).jobId, job.getStringExtra("job_id"));
    }

    @Test
    public void noMatchShowsTheNotFoundView() throws Exception {
        SearchActivity search = search("astronaut");
        assertEquals(View.VISIBLE, search.notFoundLayout.getVisibility());
        // When nothing matches, the whole list area is hidden.
        assertEquals(View.GONE, search.refreshLayout.getVisibility());
    }
}
