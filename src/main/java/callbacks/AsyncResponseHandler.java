/*
 * Parses the city list from the JOBS_APP.data array and appends each city_id and city_name to the
 * activity's cities and cityNames lists. It then gives the spinner an adapter over cityNames and
 * sets cityLoadState to 1. Neither list is cleared first, so a second response adds the cities
 * again.
 */
package callbacks;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.belvenor.jobsinaustralia.SearchAdvancedActivity;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import models.City;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fills the city spinner from the server's city list, in its order. */
public class AsyncResponseHandler extends AsyncHttpResponseHandler {
    private final SearchAdvancedActivity activity;

    public AsyncResponseHandler(SearchAdvancedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        try {
            // The body is read as UTF-8, and the rows are expected under JOBS_APP.data.
            JSONArray rows = new JSONObject(new String(body, "UTF-8")).getJSONObject("JOBS_APP").getJSONArray("data");
            for (int i = 0; i < rows.length(); i++) {
                City city = new City();
                city.id = rows.getJSONObject(i).getString("city_id");
                city.name = rows.getJSONObject(i).getString("city_name");
                activity.cities.add(city);
                activity.cityNames.add(city.name);
            }
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            // A bad row ends parsing here with a toast; rows before it stay in both lists, but the
            // spinner gets no adapter and cityLoadState keeps its old value.
            onFailure(statusCode, headers, body, e);
            return;
        }
        activity.citySpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item,
                activity.cityNames));
        // Set only after the adapter is in place, so 1 means the spinner holds the full list.
        activity.cityLoadState = 1;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        Toast.makeText(activity, "Cities not loaded: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
