package a5;

import android.util.Log;

import http.HttpTask;

/** An HttpTask error listener that logs. */
public class gn0 implements HttpTask.ErrorListener {
    @Override
    public void onError(Exception error) {
        Log.e("HttpTask", "Request failed", error);
    }
}
