/*
 * Opens a plain list dialog over the sign-up screen and writes the chosen country's id and name
 * back into that screen's fields.
 */
package picker;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.belvenor.jobsinaustralia.SignUpActivity;

import model.Country;

/** A list dialog of the sign-up screen's countries; a pick becomes its country. */
public class CityPicker {
    private final SignUpActivity activity;

    public CityPicker(SignUpActivity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity).setItems(activity.countryNames.toArray(new String[0]),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes both lists, so countryNames must hold the countries' names
                        // in the same order and count; in the tests item 1 gives New Zealand.
                        Country country = activity.countries.get(which);
                        activity.countryId = country.id;
                        activity.countryNameText.setText(country.name);
                    }
                }).show();
    }
}
