// Stand-in for AndroidX's permission launcher: asks Activity.requestPermissions.
package androidx.activity.result;

import android.app.Activity;

public class ActivityResultLauncher {
    final int requestCode;
    final ActivityResultCallback<Boolean> callback;
    private final Activity activity;

    ActivityResultLauncher(Activity activity, int requestCode, ActivityResultCallback<Boolean> callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    /**
     * Always asks the system, while AndroidX answers at once without asking when the permission is
     * already granted.
     */
    public void launch(String permission) {
        activity.requestPermissions(new String[]{permission}, requestCode);
    }
}
