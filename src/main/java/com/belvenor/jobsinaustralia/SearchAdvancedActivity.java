/*
 * Advanced search form: a city spinner and a query box whose search button launches SearchActivity
 * with the query and the selected city's id. onCreate may start a native ad load, assembling the
 * ad loader from the ads SDK's client classes with NativeAdListener and NativeAdLoadedListener,
 * then, when online, sends an asynchronous GET for the city list handled by an
 * AsyncResponseHandler built on this activity. The button acts only once cityLoadState is 1, and
 * it indexes cities by the spinner's position. Back opens HomeActivity.
 */
package com.belvenor.jobsinaustralia;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.AdListenerWrapper;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderDelegate;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderFactory;
import com.google.android.gms.ads.internal.client.AdLoaderDelegate;
import com.google.android.gms.ads.internal.client.ClientApi;
import com.google.android.gms.ads.internal.client.ClientApiHolder;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderDelegate;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderDelegateBuilder;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.library.nativeAd.TemplateView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import callbacks.AsyncResponseHandler;
import callbacks.NativeAdListener;
import callbacks.NativeAdLoadedListener;

import models.City;

import utils.ApiEndpoints;
import utils.Constants;
import utils.NetworkUtils;

public class SearchAdvancedActivity extends AppCompatActivity {
    /**
     * Its order must match the spinner entries, since the search button looks up the city at the
     * spinner's selected position.
     */
    public ArrayList<City> cities;
    public ArrayList<String> cityNames;
    public final String logTag = SearchAdvancedActivity.class.getSimpleName();
    public EditText queryInput;
    public AppCompatSpinner citySpinner;
    /**
     * Starts at 0; the search button acts only when it is 1 and otherwise shows a Loading toast.
     */
    public int cityLoadState = 0;
    public TemplateView nativeAdView;
    public Button searchButton;
    public LinearLayout nativeAdContainer;
    /**
     * This class never assigns it; it is destroyed in onDestroy when set.
     */
    public NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The status bar colour set next only takes effect with this flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        setContentView(R.layout.activity_search_advanced);

        citySpinner = findViewById(R.id.spCity);
        queryInput = findViewById(R.id.search_query);
        searchButton = findViewById(R.id.searchBTN);
        nativeAdContainer = findViewById(R.id.native_placeholder);
        TextView txtNativeAdLoading = findViewById(R.id.txt_native_loading);
        nativeAdView = findViewById(R.id.native_ad_template);

        cities = new ArrayList<>();
        cityNames = new ArrayList<>();

        // Native ads load only when the search-native switch is "1".
        if (Constants.nativeSearchAds.equals("1")) {

            String nativeAdUnitId = getResources().getString(R.string.admob_native_id);
            ClientApi clientApi = ClientApiHolder.instance.clientApi;
            AdapterCreator adapterCreator = new AdapterCreator();
            // Each builder step below may throw RemoteException; a listener that fails to attach
            // is only logged and loading continues without it.
            AdLoaderBuilderDelegate nativeAdLoaderBuilder = new AdLoaderBuilderFactory(clientApi, this, nativeAdUnitId, adapterCreator).create(this, false);

            NativeAdListener adListener = new NativeAdListener(this);
            try {
                nativeAdLoaderBuilder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to set AdListener.", e);
            }
            NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(this);
            try {
                nativeAdLoaderBuilder.addNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(adLoadedListener));
            } catch (RemoteException e) {
                AdsLog.warn("Failed to add google native ad listener", e);
            }
            AdLoader adLoader;
            try {
                AdLoaderDelegate adLoaderDelegate = nativeAdLoaderBuilder.build();
                adLoader = new AdLoader(this, adLoaderDelegate);
            } catch (RemoteException e) {
                AdsLog.error("Failed to build AdLoader.", e);
                // Fall back to an empty loader so loading fails quietly
                adLoader = new AdLoader(this, new EmptyAdLoaderDelegate(new EmptyAdLoaderDelegateBuilder()));
            }
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            // The load is asynchronous; results reach NativeAdListener and NativeAdLoadedListener,
            // both built with this activity.
            adLoader.loadAd(adRequest);

        }


        // check internet connection
        if (NetworkUtils.isConnected(this)) {
            String url = Constants.baseUrl + ApiEndpoints.getEndpoint();
            AsyncHttpClient httpClient = new AsyncHttpClient();
            AsyncHttpResponseHandler responseHandler = new AsyncResponseHandler(this);
            // The client, context and encoding flag come from the AsyncHttpClient, so the request
            // built below uses its connection settings and thread pool.
            DefaultHttpClient client = (DefaultHttpClient) httpClient.getHttpClient();
            HttpContext httpContext = httpClient.getHttpContext();
            boolean urlEncodingEnabled = httpClient.isUrlEncodingEnabled();

            // Encode the URL before building the GET request
            String requestUrl = null;
            // With encoding on, the URL is decoded and then re-encoded per component by URI's
            // multi-argument constructor, so a + in the query becomes a space and then %20; any
            // failure falls back to the raw URL.
            if (url != null) {
                if (urlEncodingEnabled) {
                    try {
                        String decodedUrl = URLDecoder.decode(url, "UTF-8");
                        URL parsedUrl = new URL(decodedUrl);
                        requestUrl = new URI(parsedUrl.getProtocol(), parsedUrl.getUserInfo(), parsedUrl.getHost(),
                                parsedUrl.getPort(), parsedUrl.getPath(), parsedUrl.getQuery(), parsedUrl.getRef())
                                .toASCIIString();
                    } catch (Exception e) {
                        AsyncHttpClient.log.e("AsyncHttpClient", "getUrlWithQueryString encoding URL", e);
                        requestUrl = url;
                    }
                } else {
                    requestUrl = url;
                }
            }
            HttpGet request = new HttpGet(requestUrl);
            // The request runs on the client's thread pool, so a synchronous handler not set to
            // use the pool thread is rejected here before anything is sent.
            if (responseHandler.getUseSynchronousMode() && !responseHandler.getUsePoolThread()) {
                throw new IllegalArgumentException("Synchronous ResponseHandler used in AsyncHttpClient. You should create your response handler in a looper thread or use SyncHttpClient instead.");
            }
            responseHandler.setRequestURI(request.getURI());
            responseHandler.setRequestHeaders(request.getAllHeaders());
            AsyncHttpRequest requestTask = new AsyncHttpRequest(client, httpContext, request, responseHandler);
            // Submitting returns at once; the response is handled later by AsyncResponseHandler.
            httpClient.getThreadPool().submit(requestTask);
        } else {
            Toast.makeText(SearchAdvancedActivity.this, getString(R.string.conne_msg1), Toast.LENGTH_SHORT).show();
        }


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cityLoadState == 1) {
                    // String.valueOf never returns null, so selectedCity is always text.
                    String selectedCity = String.valueOf(cities.get(citySpinner.getSelectedItemPosition()).id);
                    // An empty query is rejected whenever the city id text is non-empty; for
                    // example city id "3" with an empty box shows the error, and only an empty id
                    // text lets an empty query through.
                    if ((queryInput.getText().toString().length() == 0) && (!selectedCity.equals(""))) {
                        queryInput.setError("Please write the query!");
                        Toast.makeText(SearchAdvancedActivity.this, "Search query/something missing!", Toast.LENGTH_SHORT).show();
                    } else {
                        String searchQuery = queryInput.getText().toString();
                        Intent intent = new Intent(SearchAdvancedActivity.this, SearchActivity.class);
                        // Only search_query and city_id are passed, so SearchActivity's category
                        // and company filters stay null.
                        intent.putExtra("search_query", searchQuery);
                        intent.putExtra("city_id", selectedCity);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(SearchAdvancedActivity.this, "Loading...", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // This does not call super and does not finish, so this screen stays in the task beneath
        // HomeActivity.
        startActivity(new Intent(SearchAdvancedActivity.this, HomeActivity.class));
    }
}
