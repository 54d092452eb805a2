/*
 * Runs when the user confirms logout. It marks the user as logged out, blanks the saved user
 * fields and opens Home. It then finishes the calling activity.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.belvenor.jobsinaustralia.HomeActivity;
import com.belvenor.jobsinaustralia.MyApplication;

/** Signs the user out and opens Home afresh in place of the caller. */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public LogoutConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyApplication application = MyApplication.getInstance();
        application.setLoggedIn(false);
        // Blanking all six fields makes getters such as getUserID return "" after logout.
        application.saveUser("", "", "", "", "", "");
        // CLEAR_TOP removes any activities above an existing Home in the task.
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }
}
