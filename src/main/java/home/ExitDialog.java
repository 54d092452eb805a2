/*
 * Builds the app's exit prompt with the app name as the title. Yes goes to a ForceCloseListener
 * for the activity. No only closes the dialog, because its listener is null.
 */
package home;

import android.app.Activity;
import android.app.AlertDialog;

import com.belvenor.jobsinaustralia.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.library.nativeAd.TemplateView;

import utils.ForceCloseListener;

/** Asks whether to leave the app: Yes closes it, No stays. Shows the native ad when given one. */
public class ExitDialog extends AlertDialog {
    public ExitDialog(Activity activity, NativeAd nativeAd) {
        super(activity);
        setTitle(R.string.app_name);
        setMessage("Do you want to exit?");
        // With no ad, the dialog shows the message alone.
        if (nativeAd != null) {
            TemplateView adView = new TemplateView(activity, null);
            adView.setNativeAd(nativeAd);
            setView(adView);
        }
        setButton(BUTTON_POSITIVE, "Yes", new ForceCloseListener(activity));
        setButton(BUTTON_NEGATIVE, "No", (OnClickListener) null);
    }
}
