/*
 * Shows a progress dialog while the resume uploads and handles the server's answer. An "ok" status
 * saves the uploaded path in Constants and swaps the no-CV image for the CV image. The server's
 * message is toasted whatever the status.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import callback.ResponseCallback;

import com.belvenor.jobsinaustralia.UploadResume;

import org.json.JSONException;
import org.json.JSONObject;

import utils.Constants;

/** A stored resume becomes the saved one and shows the CV image; the server's message is toasted. */
public class ResumeUploadCallback implements ResponseCallback {
    private final UploadResume activity;

    public ResumeUploadCallback(UploadResume activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.setMessage("Uploading...");
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(JSONObject data) throws JSONException {
        JSONObject app = data.getJSONObject("JOBS_APP");
        if (app.getString("status").equals("ok")) {
            // The path is saved only on "ok", so a refused upload keeps the old saved path.
            Constants.savedResumePath = activity.resumePath;
            activity.noCvImageView.setVisibility(View.GONE);
            activity.cvImageView.setVisibility(View.VISIBLE);
        }
        Toast.makeText(activity, app.getString("message"), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onComplete() {
        // Called only after a parsed answer; on a failed request ResumeUploadErrorListener closes
        // the dialog.
        activity.progressDialog.dismiss();
    }
}
