/*
 * Shows a paged, pull-to-refresh list of job search results filtered by the city, category,
 * company or query passed in the launching intent's extras. onCreate reads those extras, picks a
 * title, wires the adapter's click and load-more listeners, and calls loadJobs for page 1.
 * loadJobs waits one second, checks connectivity, builds the search URL and runs JobSearchTask,
 * whose onPostExecute parses the JSON reply into Job objects, hands them to the adapter and
 * toggles the empty view and banner ad. totalRecords, set from each reply, is what the load-more
 * listener compares with the adapter's item count to decide whether more pages exist. A job click
 * either opens JobDetailsActivity directly or first goes through an interstitial ad flow,
 * depending on a click counter kept in Constants.
 */
package com.belvenor.jobsinaustralia;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.BannerAdListener;
import callbacks.InterstitialDelayRunnable;
import callbacks.InterstitialLoadCallback;
import callbacks.InterstitialShowCallback;
import callbacks.RefreshRunnable;

import adapters.JobListAdapter;

import models.Job;

import utils.AdHelper;
import utils.Constants;
import utils.NetworkUtils;
import utils.SpacingItemDecoration;

public class SearchActivity extends AppCompatActivity {

    public final String logTag = SearchActivity.class.getSimpleName();
    /**
     * Page value that the load-more listener treats as having no further page.
     */
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView jobsList;
    public JobListAdapter jobsAdapter;
    /**
     * Initial, empty backing list given to the adapter in onCreate; the refresh listener swaps the
     * adapter's items for a new list rather than clearing this one.
     */
    public ArrayList<Job> jobList = new ArrayList<>();
    /**
     * Replaced by a new list at the start of each JobSearchTask background run and filled in
     * onPostExecute with the jobs of that one page, which are then passed to jobsAdapter.setJobs.
     */
    public ArrayList<Job> searchResults;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Total result count from the last reply, or 0 when the reply status is not ok; it drives the
     * load-more stop check and whether a banner ad is shown.
     */
    public int totalRecords = 0;
    /**
     * Never reassigned in this class, so it stays 1: onCreate and the refresh listener both pass
     * it to loadJobs, while later page numbers are computed locally in onLoadMore.
     */
    public int pageNumber = 1;
    public FirebaseAnalytics analytics;
    public LinearLayout notFoundLayout;
    /**
     * Each value may be null, empty or the literal text "null"; the title choice treats all three
     * as absent, while loadJobs writes the ids into the URL as they are, where string
     * concatenation turns a Java null into the text null.
     */
    public String cityId, cityName, categoryId, categoryName, companyId,
            companyName, searchQuery;
    public FrameLayout adContainer;
    public AdView bannerAd;
    public LinearLayout adLayout;
    /**
     * Shown while an interstitial is loading after a job click, and dismissed in onStop.
     */
    public ProgressDialog loadingDialog;
    /**
     * This class never assigns it; it only reads it after an interstitial load request and clears
     * it in onDestroy.
     */
    public InterstitialAd interstitialAd;


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_item);

        analytics = FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        loadingDialog = new ProgressDialog(SearchActivity.this);

        notFoundLayout = findViewById(R.id.lyt_not_found);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        refreshLayout = findViewById(R.id.swipe_refresh_layout_home);
        refreshLayout.setColorSchemeResources(R.color.colorOrange, R.color.colorGreen,
                R.color.colorBlue, R.color.colorRed);
        jobsList = findViewById(R.id.vertical_courses_list);
        jobsList.setHasFixedSize(true);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
        jobsList.setLayoutManager(verticalLayoutManager);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this);
        jobsList.addItemDecoration(itemDecoration);
        // Without extras every filter field stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cityId = extras.getString("city_id");
            cityName = extras.getString("city_name");
            categoryId = extras.getString("cate_id");
            categoryName = extras.getString("cate_name");
            companyId = extras.getString("company_id");
            companyName = extras.getString("company_name");
            searchQuery = extras.getString("search_query");
        }
        // Title priority is city (only when the query is the literal "null"), then category, then
        // company, then the query itself. For example city_id "5" with search_query "nurse" skips
        // the city branch and, with no category or company, titles the screen "nurse".
        if (cityId != null && !cityId.isEmpty() && !cityId.equals("null") && searchQuery.equals("null")) {
            setTitle(cityName);
        } else if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals("null")) {
            setTitle(categoryName);
        } else if (companyId != null && !companyId.isEmpty() && !companyId.equals("null")) {
            setTitle(companyName);
        } else {
            setTitle(searchQuery);
        }


        adLayout = findViewById(R.id.ad_layout);
        adContainer = findViewById(R.id.adView);

        // The adapter also receives the RecyclerView; its click and load-more listeners are public
        // fields assigned next.
        jobsAdapter = new JobListAdapter(this, jobsList, jobList);
        jobsList.setAdapter(jobsAdapter);

        jobsAdapter.jobClickListener = new JobListAdapter.JobClickListener() {
            @Override
            public void onJobClick(View view, Job obj) {

                // The counter is shared through Constants, so clicks on every screen that uses it
                // count toward the same interstitial.
                Constants.adCount++;
                // An interstitial is attempted only when interstitials are enabled ("1") and the
                // counter equals adsClick exactly; with adsClick "3" only the click that raises
                // the counter to 3 tries an ad and every other click opens the details at once.
                // parseInt throws if adsClick is not a number.
                if (Constants.interstitialAds.equals("1") && Constants.adCount == Integer.parseInt(Constants.adsClick)) {
                    if (AdHelper.canRequestAd()) {
                        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
                        // InterstitialAd.load is asynchronous and reports through
                        // InterstitialLoadCallback, so the null check below acts on whatever
                        // interstitialAd holds at this moment.
                        InterstitialAd.load(SearchActivity.this, getResources().getString(R.string.admob_interstitial_id), adRequest, new InterstitialLoadCallback(SearchActivity.this));
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(SearchActivity.this, obj));
                        }

                        loadingDialog.setTitle("Please wait");
                        loadingDialog.setMessage("Ad Loading.....");
                        loadingDialog.setCancelable(false);
                        // The dialog cannot be cancelled by the user; onStop dismisses it when the
                        // screen is left.
                        loadingDialog.show();

                        // Six seconds after the click, an InterstitialDelayRunnable built with
                        // this activity and the clicked job runs on the main thread.
                        new Handler().postDelayed(new InterstitialDelayRunnable(SearchActivity.this, obj), 6000);

                    }else {
                        openJobDetails(obj);
                    }

                } else {
                    openJobDetails(obj);
                }
                // The counter wraps to 1, not 0: with adCountLimit "5", the click that raises it
                // to 5 resets it to 1, so the next click counts as 2.
                if (Constants.adCount == Integer.parseInt(Constants.adCountLimit)) {
                    Constants.adCount = 1;
                }
            }
        };

        // Load the next page when the list asks for more jobs
        jobsAdapter.loadMoreListener = new JobListAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore(final int page) {
                // Posting defers the check until the current callback returns, since RecyclerView
                // rejects adapter changes made during a layout or scroll pass.
                jobsList.post(new Runnable() {
                    @Override
                    public void run() {

                        // Loading stops once totalRecords is not above jobsAdapter.getItemCount(), or when
                        // page is 0.
                        if (totalRecords <= jobsAdapter.getItemCount() || page == DEFAULT_VALUE) {
                            jobsAdapter.setLoaded();
                        } else {
                            // The request is for the page after the one reported, so page 2 asks
                            // for page 3; this local hides the pageNumber field, which stays 1.
                            int pageNumber = page + 1;
                            loadJobs(pageNumber);
                        }

                    }
                });
            }
        };

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh swaps in an empty item list and redraws before reloading page 1, so rows
                // from earlier pages are gone.
                jobsAdapter.items = new ArrayList<>();
                jobsAdapter.notifyDataSetChanged();
                loadJobs(pageNumber);
            }
        });

        loadJobs(pageNumber);

    }

    /**
     * Passes job_id in the extras, and the same bundle, with an sdetail label, is logged as the
     * job_detail_screen_event analytics event. With FLAG_ACTIVITY_CLEAR_TOP, if a
     * JobDetailsActivity is already in the task the activities above it are finished.
     */
    public void openJobDetails(Job obj) {

        Log.e(logTag, "JOB ID: " + obj.jobId);
        Intent mIntent = new Intent(SearchActivity.this, JobDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("job_id", obj.jobId);
        bundle.putString("sdetail", "Job Detail by Search");
        analytics.logEvent("job_detail_screen_event", bundle);
        mIntent.putExtras(bundle);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mIntent);
    }

    /**
     * Page 1 posts a RefreshRunnable to the swipe layout, any later page puts the adapter into its
     * loading state; then, after one second on the main thread, it checks connectivity and starts
     * a JobSearchTask for the built URL, or shows a toast when offline.
     */
    public void loadJobs(final int pageNumber) {

        if (pageNumber == 1) {
            refreshLayout.post(new RefreshRunnable(this));
        } else {
            jobsAdapter.setLoading();
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                // check internet connection
                if (NetworkUtils.isConnected(SearchActivity.this)) {

                    Log.e(logTag, "SearchQuery: " + searchQuery);

                    String keyword = "";
                    // Spaces become hyphens, so "web developer" is sent as "web-developer", and the
                    // rest is URL-encoded. An empty query or "null" sends no keyword.
                    if (!searchQuery.equals("null") && !searchQuery.isEmpty()) {
                        keyword = Uri.encode(searchQuery.replace(' ', '-'));
                    }

                    // The keyword is appended with no separator, so Constants.jobSearchUrl must
                    // end where the keyword value starts. For example "web developer" in city 7
                    // with no category or company, page 2, appends
                    // web-developer&city_id=7&cate_id=null&outl_id=null&page=2.
                    String url = Constants.jobSearchUrl + keyword + "&city_id=" + cityId + "&cate_id=" + categoryId + "&outl_id=" + companyId + "&page=" + pageNumber;

                    // Each call starts a new task; AsyncTask.execute runs tasks one at a time on
                    // its shared serial executor.
                    new JobSearchTask().execute(url);


                } else {
                    Toast.makeText(SearchActivity.this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
                }


            }
        }, 1000);

    }

    /**
     * Fetches one page in the background, then on the main thread parses it into searchResults and
     * updates the adapter, the empty view and the banner ad.
     */
    @SuppressLint("StaticFieldLeak")
    public final class JobSearchTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // For page 1 this repeats the RefreshRunnable post already made in loadJobs.
            refreshLayout.post(new RefreshRunnable(SearchActivity.this));
        }

        @Override
        protected String doInBackground(String... strings) {

            // Replaced here on the worker thread and read in onPostExecute on the main thread;
            // AsyncTask runs those two steps in that order.
            searchResults = new ArrayList<>();
            String stringUrl = strings[0];
            // A null or empty string from fetch is treated in onPostExecute as a failed request.
            return NetworkUtils.fetch(stringUrl);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The indicator is stopped before parsing, so it clears on every outcome, including
            // failures.
            refreshLayout.setRefreshing(false);

            if (result != null && result.length() != 0) {
                try {

                    JSONObject reader = new JSONObject(result);
                    // Expected reply: an object JOBS_APP holding status; when status is ok,
                    // total_records and a data array follow, otherwise a message. Any missing key
                    // throws JSONException.
                    JSONObject json = reader.getJSONObject("JOBS_APP");
                    Log.e(logTag, "Main array: " + "JOBS_APP");

                    String status = json.getString("status");
                    if (status.equals("ok")) {
                        totalRecords = json.getInt("total_records");
                        JSONArray data = json.getJSONArray("data");
                        // Every listed field is required; a missing one throws and ends the loop,
                        // keeping the jobs already added to searchResults.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject obj = data.getJSONObject(i);

                            Job job = new Job();

                            job.jobId = obj.getString("job_id");
                            job.outlineId = obj.getString("job_outline_id");
                            job.title = obj.getString("job_title");
                            job.outlineName = obj.getString("outl_name");
                            job.createdAt = obj.getString("job_created_at");
                            job.designation = obj.getString("job_designation");
                            job.cityName = obj.getString("city_name");
                            job.outlineEmail = obj.getString("outl_email");
                            job.userSource = obj.getString("user_source");

                            searchResults.add(job);
                        }
                    } else {
                        totalRecords = 0;
                        String message = json.getString("message");
                        Log.e(logTag, message);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even after a parse error, passing whatever was parsed, which may be an
                // empty list.
                jobsAdapter.setJobs(searchResults);

                // The check uses the adapter's count after setJobs, not the size of this page.
                if (jobsAdapter.getItemCount() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    notFoundLayout.setVisibility(View.VISIBLE);
                } else {
                    notFoundLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }


                // A banner is shown only when banners are enabled ("1") and the last reply
                // reported at least one record; each such reply removes and destroys the previous
                // banner before adding a new one.
                if (Constants.bannerAds.equals("1") && totalRecords > 0) {

                    if (bannerAd != null) {
                        adContainer.removeView(bannerAd);
                        bannerAd.destroy();
                    }
                    bannerAd = new AdView(SearchActivity.this);
                    bannerAd.setAdUnitId(getResources().getString(R.string.admob_banner_id));

                    adContainer.addView(bannerAd);

                    AdRequest adRequest = new AdRequest(new AdRequest.Builder());

                    //To get adaptive admob banner of device width
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    // Width in dp is pixel width divided by density: 1080 px at density 2.75 gives
                    // 392.7, cut to 392 by the int cast.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(SearchActivity.this, (int) (outMetrics.widthPixels / outMetrics.density));
                    bannerAd.setAdSize(adSize);
                    bannerAd.loadAd(adRequest);
                    bannerAd.setAdListener(new BannerAdListener(SearchActivity.this));

                } else {
                    adLayout.setVisibility(View.GONE);
                }
            } else {
                // An empty or failed reply shows the not-found view without hiding the list or
                // changing totalRecords.
                notFoundLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected void onDestroy() {

        // Drops the interstitial reference and destroys the banner before the superclass teardown.
        if (interstitialAd != null) {
            interstitialAd = null;
        }

        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, enabled in onCreate, behaves like the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The ad-loading dialog is dismissed whenever the activity stops, such as when the details
        // screen covers it.
        loadingDialog.dismiss();
    }
}
