/*
 * Writes the failed request's exception to the error log under the HttpTask tag.
 */
package http;

import android.util.Log;

/** An HttpTask error listener that logs. */
public class LoggingErrorListener implements HttpTask.ErrorListener {
    @Override
    public void onError(Exception error) {
        Log.e("HttpTask", "Request failed", error);
    }
}
