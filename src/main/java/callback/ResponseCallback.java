/*
 * HttpTask calls these on the main thread; onComplete follows onSuccess only when the answer
 * parsed as JSON.
 */
package callback;

import org.json.JSONException;
import org.json.JSONObject;

/** What an HttpTask tells on the main thread: before the request, its parsed answer, and after it. */
public interface ResponseCallback {
    void onStart();

    void onSuccess(JSONObject data) throws JSONException;

    void onComplete();
}
