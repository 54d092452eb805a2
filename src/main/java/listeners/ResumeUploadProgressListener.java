/*
 * Logs upload progress as a percent, from 0 to 100, at debug level.
 */
package listeners;

import android.util.Log;

import http.HttpTask;

public class ResumeUploadProgressListener implements HttpTask.ProgressListener {
    @Override
    public void onProgress(int percent) {
        Log.d("UploadResume", "Uploaded " + percent + "%");
    }
}
