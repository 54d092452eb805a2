// Stand-in for AndroidX's ActivityResultRegistry: keeps the permission launchers of one activity and hands
// each permission answer to its launcher's callback.
package androidx.activity.result;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityResultRegistry {
    private final List<ActivityResultRegistry$a> launchers = new ArrayList<>();

    public ActivityResultRegistry$a d(String key, Activity activity, d.c_2 contract, ActivityResultCallback<Boolean> callback) {
        ActivityResultRegistry$a launcher = new ActivityResultRegistry$a(activity, launchers.size() + 1, callback);
        launchers.add(launcher);
        return launcher;
    }

    public void dispatch(int requestCode, int[] grantResults) {
        for (ActivityResultRegistry$a launcher : launchers)
            if (launcher.requestCode == requestCode)
                launcher.callback.onActivityResult(grantResults.length > 0 && grantResults[0] == 0);
    }
}
