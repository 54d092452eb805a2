/*
 * On a failed sign-up request, closes the progress dialog and toasts the exception's message,
 * since HttpTask skips onComplete on failure.
 */
package listeners;

import android.widget.Toast;

import com.belvenor.jobsinaustralia.SignUpActivity;

import http.HttpTask;

public class SignUpErrorListener implements HttpTask.ErrorListener {
    private final SignUpActivity activity;

    public SignUpErrorListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Sign up failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
