/*
 * A dialog button listener that ends the app's activity stack when its button is pressed.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/** Closes the app. */
public class ForceCloseListener implements DialogInterface.OnClickListener {
    private final Context context;

    /**
     * context must be an Activity, because onClick casts it.
     */
    public ForceCloseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Activity) context).finishAffinity();
    }
}
