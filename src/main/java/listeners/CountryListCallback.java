/*
 * Turns the server's country list into Country objects on the sign-up screen and fills its
 * parallel countries and countryNames lists in server order. It then creates the screen's
 * CityPicker. Neither list is cleared first.
 */
package listeners;

import callback.ResponseCallback;

import com.belvenor.jobsinaustralia.SignUpActivity;

import model.Country;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import picker.CityPicker;

/** Fills the sign-up screen's countries and gives it the picker over them. */
public class CountryListCallback implements ResponseCallback {
    private final SignUpActivity activity;

    public CountryListCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(JSONObject data) throws JSONException {
        // Rows are read from JOBS_APP.data; a row without coun_id or coun_name throws, which ends
        // the loop.
        JSONArray rows = data.getJSONObject("JOBS_APP").getJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            Country country = new Country();
            country.id = rows.getJSONObject(i).getString("coun_id");
            country.name = rows.getJSONObject(i).getString("coun_name");
            activity.countries.add(country);
            activity.countryNames.add(country.name);
        }
        // Created only after every row is added; a parse failure partway leaves the earlier rows
        // in the lists and no new picker.
        activity.cityPicker = new CityPicker(activity);
    }

    @Override
    public void onComplete() {
    }
}
