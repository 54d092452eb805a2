/*
 * Runs one HTTP request on AsyncTask's background thread and reports back on the main thread. The
 * caller sets the public fields, adds params and files, and then executes the task. For POST,
 * paramEncoder turns them into the body, which is written in 8 KB chunks while percent progress is
 * published. The whole response is read as UTF-8 and parsed as a JSON object. Any IO or JSON error
 * is kept in error, and a null result sends onPostExecute to the error path.
 */
package http;

import android.os.AsyncTask;
import android.util.Log;

import callback.ResponseCallback;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import utils.NetworkUtils;

/**
 * One HTTP request off the main thread. GET sends the URL as given; POST sends the params and files through
 * paramEncoder. The answer is parsed as JSON and handed to resultCallback; a failure goes to errorListener.
 */
public class HttpTask extends AsyncTask<Void, Integer, JSONObject> {
    public interface ErrorListener {
        void onError(Exception error);
    }

    public interface ProgressListener {
        void onProgress(int percent);
    }

    /**
     * Only "POST" sends a body; any other value sends just the URL.
     */
    public String method = "GET";
    /**
     * Milliseconds, used for both the connect timeout and the read timeout.
     */
    public int timeout = 30000;
    /**
     * Must be set when method is "POST"; GET never reads it.
     */
    public MultipartEncoder paramEncoder;
    public ProgressListener progressListener;
    public ErrorListener errorListener;
    public ResponseCallback resultCallback;
    private final String url;
    /**
     * Insertion-ordered, so parts are sent in the order they were added; adding a name twice keeps
     * the last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    /**
     * Written on the background thread and read in onPostExecute only when the result is null.
     */
    private Exception error;

    private HttpTask(String url) {
        this.url = url;
    }

    public static HttpTask create(String url) {
        return new HttpTask(url);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    public void addFile(String name, File file) {
        files.put(name, file);
    }

    @Override
    protected void onPreExecute() {
        if (resultCallback != null) resultCallback.onStart();
    }

    @Override
    protected JSONObject doInBackground(Void... nothing) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (method.equals("POST")) {
                byte[] body = paramEncoder.encode(params, files);
                connection.setDoOutput(true);
                // The fixed length lets the connection stream the body without buffering it again
                // and send its Content-Length.
                connection.setFixedLengthStreamingMode(body.length);
                connection.setRequestProperty("Content-Type", paramEncoder.contentType());
                OutputStream out = connection.getOutputStream();
                // For a 20000-byte body the chunks end at 8192, 16384 and 20000, which publishes
                // 40, 81 and 100.
                for (int sent = 0; sent < body.length; ) {
                    int chunk = Math.min(8192, body.length - sent);
                    out.write(body, sent, chunk);
                    sent += chunk;
                    // The long multiply keeps sent * 100 from overflowing int on bodies over about
                    // 21 MB.
                    publishProgress((int) (sent * 100L / body.length));
                }
                out.close();
            }
            // An HTTP error status makes getInputStream throw IOException, and a non-JSON body
            // throws JSONException; both end up in error.
            return new JSONObject(new String(NetworkUtils.readBytes(connection.getInputStream()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            error = e;
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... percent) {
        if (progressListener != null) progressListener.onProgress(percent[0]);
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // The failure path never calls onComplete, so error listeners must undo whatever onStart
        // set up, such as closing a progress dialog.
        if (result == null) {
            if (errorListener != null) errorListener.onError(error);
            else Log.e("HttpTask", url, error);
        } else if (resultCallback != null) {
            try {
                resultCallback.onSuccess(result);
            } catch (JSONException e) {
                Log.e("HttpTask", url, e);
            }
            // Runs even when onSuccess threw, so a callback's cleanup still happens.
            resultCallback.onComplete();
        }
    }
}
