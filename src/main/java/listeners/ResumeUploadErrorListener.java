/*
 * On a failed resume upload, closes the progress dialog and shows the exception's message. This is
 * needed because HttpTask skips onComplete on failure.
 */
package listeners;

import com.belvenor.jobsinaustralia.UploadResume;

import http.HttpTask;

public class ResumeUploadErrorListener implements HttpTask.ErrorListener {
    private final UploadResume activity;

    public ResumeUploadErrorListener(UploadResume activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception error) {
        activity.progressDialog.dismiss();
        activity.showMessage("Upload failed: " + error.getMessage());
    }
}
