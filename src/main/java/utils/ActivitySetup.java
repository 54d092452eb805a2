/*
 * Does all its work in the constructor, so creating one applies the colour.
 */
package utils;

import android.app.Activity;
import android.view.WindowManager;

import com.belvenor.jobsinaustralia.R;

/** Colours the status bar, as SplashActivity does. */
public class ActivitySetup {
    public ActivitySetup(Activity activity) {
        // The flag lets the window draw the bar background; setStatusBarColor has no effect
        // without it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.colorPrimaryDark));
    }
}
