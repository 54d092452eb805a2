/*
 * Handles the sign-up answer. On "ok" it saves the first user row in MyApplication, marks the user
 * as logged in, records the session time and starts Home. The server's message is toasted for
 * every status. The progress dialog is closed in onComplete.
 */
package listeners;

import android.content.Intent;
import android.widget.Toast;

import callback.ResponseCallback;

import com.belvenor.jobsinaustralia.HomeActivity;
import com.belvenor.jobsinaustralia.MyApplication;
import com.belvenor.jobsinaustralia.SignUpActivity;

import org.json.JSONException;
import org.json.JSONObject;

import utils.TimeUtils;

/** Keeps the registered user and signs them in, then opens Home; a refusal is toasted. */
public class SignUpResultCallback implements ResponseCallback {
    private final SignUpActivity activity;

    public SignUpResultCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(JSONObject data) throws JSONException {
        JSONObject app = data.getJSONObject("JOBS_APP");
        if (app.getString("status").equals("ok")) {
            // Only the first row of data is used.
            JSONObject user = app.getJSONArray("data").getJSONObject(0);
            MyApplication application = MyApplication.getInstance();
            // All six getString calls run before saveUser, so a missing key throws before anything
            // is saved or the user is logged in.
            application.saveUser(user.getString("user_id"), user.getString("user_type"), user.getString("user_name"),
                    user.getString("user_email"), user.getString("user_coun_id"), user.getString("user_resume"));
            application.setLoggedIn(true);
            application.setLastSessionTime(TimeUtils.getCurrentTime());
            // Home is started on top of the sign-up screen, which stays open.
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
        Toast.makeText(activity, app.getString("message"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        activity.progressDialog.dismiss();
    }
}
